/*
 * Pairs a callback with its ChatInfoHolder so a suspending call can deliver it later.
 */
package app.channel.join

import app.channel.model.ChatInfoHolder

class CallbackInvokeCoroutine(
    private val function: ((ChatInfoHolder) -> Unit),
    private val chatInfo: ChatInfoHolder
) {
    suspend fun invokeCallback() {
        function.invoke(chatInfo)
    }
}
