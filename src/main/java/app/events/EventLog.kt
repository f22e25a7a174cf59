package app.events

/** What happened during a replay, in order (newest last), for the screen's diagnostics. */
class EventLog {
    private val entries = mutableListOf<String>()

    val events: List<String>
        get() = synchronized(entries) { entries.toList() }

    fun log(event: String) {
        synchronized(entries) { entries.add(event) }
    }
}
