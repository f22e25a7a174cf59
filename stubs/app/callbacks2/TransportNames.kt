/*
 * Stand-ins for the event-log transport's uploader pieces (library internals; the transport is
 * not served) as app/callbacks2/CallbackDispatcher.kt reads them: EventUploader.metricsStore = its
 * store (a storage.LogDatabase); SaveEventsContinuation = a pending send (store, sender).
 */
package app.callbacks2

import logs.LogEvent

open class EventUploader(@JvmField val metricsStore: Any)

open class SaveEventsContinuation(@JvmField val store: Any, @JvmField val sender: Sender) {
    fun interface Sender {
        fun send(event: LogEvent, attempt: Int, force: Boolean)
    }
}
