/* Stand-in for a result value a media player's metadata function passes on (app.dispatch.ListenerDispatcher kind 10); it carries what it was built with. */
package results

open class ResultValue(@JvmField val value: Any? = null)
