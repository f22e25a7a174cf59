/*
 * Maps a Duration to and from its whole-millisecond count in JSON, and passes null through as
 * null.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Duration

class DurationAdapter {

    @FromJson
    fun fromJson(millis: Long?) =
        millis?.let(Duration::ofMillis)

    @ToJson
    fun toJson(duration: Duration?) =
        duration?.toMillis()
}
