/*
 * Abstract base for startup states. EventApp is the only subtype declared here, and it carries an
 * Event.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
abstract class StartupState {
    @JsonClass(generateAdapter = true)
    data class EventApp(val event: Event) : StartupState()
}
