/*
 * Stand-ins for the social SDK's app-events pieces (the SDK is not served) as
 * app/dispatch/ListenerDispatcher.kt starts them: EventsModule and ReportingModule are the
 * guarded owners, SettingsLoadedCallback runs once settings are loaded, EventTask is a background
 * step selected by kind (no work without the SDK).
 */
package appevents

object EventsModule

class SettingsLoadedCallback : Runnable {
    override fun run() {}
}

class EventTask(@JvmField val kind: Int) : Runnable {
    override fun run() {}
}
