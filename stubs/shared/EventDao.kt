/*
 * Stand-ins for the media player's analytics pieces (the player library is not served) as
 * app/callbacks2/CallbackDispatcher.kt feeds them: EventDao = the listener state (the last
 * playback error and the summed scroll offsets totalX/totalY), EventCollector = the collector
 * that hands events on.
 */
package shared

import com.google.android.exoplayer2.PlaybackException

open class EventDao {
    @JvmField var playbackError: PlaybackException? = null
    @JvmField var totalX: Float = 0f
    @JvmField var totalY: Float = 0f
}

open class EventCollector
