package eventinfo

import theme.ThemeColors

/** The current event's id and name as the analytics calls read them (-1 and "" before an event is set). */
object EventInfo {
    @JvmStatic
    fun getId(): Long = ThemeColors.currentEventId()

    @JvmStatic
    fun getName(): String = ThemeColors.event.value?.name.orEmpty()
}
