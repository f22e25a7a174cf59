/* Stand-ins: a completion callback told its map controller (onComplete), and that controller, as app/callbacks2/CallbackDispatcher.kt names them. */
package tasks

interface CompletionListener {
    fun onComplete(controller: MapController)
}

open class MapController
