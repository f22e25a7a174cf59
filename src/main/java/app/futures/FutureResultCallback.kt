package app.futures

import android.graphics.Typeface
import app.dispatch5.Callback

/** Told when a future completes: its value (onSuccess) or its failure (onFailure). */
interface FutureResultCallback {
    fun onSuccess(result: Any?)

    fun onFailure(error: Throwable)
}

/** Runnables told apart by [kind]. Kind 28: hands the loaded typeface [b] to the font callback [a]. */
class IndexedRunnable(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            28 -> (a as Callback).onTypefaceRetrieved(b as Typeface)
            else -> throw IllegalStateException("Unknown runnable kind $kind")
        }
    }
}
