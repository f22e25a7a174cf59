/*
 * Adapts ChatMessageSync.markMessageReceived to a one-argument callback. Whatever result is passed
 * in is ignored.
 */
package app.chat.sync

import app.chat.ChatCallback
import app.model.ChatMessage
import kotlin.jvm.internal.Lambda

class ResultHandler(
    private val receiver: ChatMessageSync,
    private val chatMessage: ChatMessage,
    private val callback: ChatCallback,
    private val block: app.callback.Callback,
    private val kind: Int
) : Lambda<kotlin.Unit>(1), (Any?) -> kotlin.Unit {

    override fun invoke(p1: Any?) {
        // Each value of kind, including any outside 0 to 2, leads to the same markMessageReceived
        // call with the same message, ChatCallback and Callback. The branches differ only in the
        // value matched, so changing one kind's behaviour means editing only its branch.
        when (this@ResultHandler.kind) {
            0 -> {
                this@ResultHandler.receiver.markMessageReceived(
                    this@ResultHandler.chatMessage,
                    this.callback,
                    this@ResultHandler.block
                )
            }

            1 -> {
                this@ResultHandler.receiver.markMessageReceived(
                    this@ResultHandler.chatMessage,
                    this.callback,
                    this@ResultHandler.block
                )
            }

            2 -> {
                this@ResultHandler.receiver.markMessageReceived(
                    this@ResultHandler.chatMessage,
                    this.callback,
                    this@ResultHandler.block
                )
            }

            else -> {
                this@ResultHandler.receiver.markMessageReceived(
                    this@ResultHandler.chatMessage,
                    this.callback,
                    this@ResultHandler.block
                )
            }
        }
    }

}
