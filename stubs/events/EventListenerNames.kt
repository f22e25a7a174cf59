/* Stand-ins: an event listener (onEvent) and the event data it is given, as app/callbacks2/CallbackDispatcher.kt and app.explore.SwitchLambda pass them. */
package events

interface EventListener {
    fun onEvent(event: Any?)
}

open class EventData(@JvmField val name: String, @JvmField val value: Any?)
