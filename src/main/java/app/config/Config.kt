package app.config

/** The app's current configuration as the data layer reads it: the event the app shows. */
object Config {
    @JvmStatic
    fun eventId(): Long = theme.ThemeColors.eventId()

    /** The current event's id (as a property). */
    @JvmStatic
    val EVENT: Long get() = eventId()
}
