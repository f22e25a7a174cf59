package app.captions

/** Captions as timed events: the event at or after a time, an event's time, the cues shown at a time. */
interface CueTimeline {
    fun nextEventIndex(timeUs: Long): Int

    fun eventTime(index: Int): Long

    fun cuesAt(timeUs: Long): List<*>

    fun eventCount(): Int
}

/** One caption cue; EMPTY marks a time with no cue shown. */
class CueItem(@JvmField val text: CharSequence?) {
    companion object {
        @JvmField
        val EMPTY = CueItem("")
    }
}
