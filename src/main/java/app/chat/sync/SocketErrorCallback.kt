/*
 * Socket listener for error events. In any mode other than 0, it reads error_message from the JSON
 * argument and reports it through LogForCrashlyticsException.
 */
package app.chat.sync

import com.garnoro.close.utils.LogForCrashlyticsException
import io.socket.emitter.Emitter
import org.json.JSONObject

class SocketErrorCallback(
    private val mode: Int
) : Emitter.Listener {
    override fun call(vararg args: Any) {
        when (mode) {
            0 -> {
                val message = (args[0] as? Exception)?.message
                val caused = "Socket IO has a connect error:$message"
            }
            else -> {
                // If the argument is not a JSONObject, message is null and the logged text ends in
                // "null".
                val message = (args[0] as? JSONObject)?.optString("error_message")
                LogForCrashlyticsException("Socket IO has an exception:$message")
            }
        }
    }
}
