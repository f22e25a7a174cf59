package results

import android.os.Bundle
import app.text.MultiActionFunction

/**
 * A fragment result listener that hands the request key and result to the screens' shared
 * two-argument switch (MultiActionFunction; its last kind opens the participant of a scanned QR code).
 */
class ScannedQrResultListener(kind: Int, target: Any) : (String, Bundle) -> Unit {
    private val function = MultiActionFunction(kind, target)

    override fun invoke(requestKey: String, result: Bundle) {
        function.invoke(requestKey, result)
    }
}
