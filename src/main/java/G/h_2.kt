/*
 * Stand-in name: a short-named grab-bag Runnable (a, b, c and the kind) as app.dispatch6.ActionHolder
 * posts it: 6 / 7 = a Retrofit callback (b) told, on the callback executor, the response (c) or
 * the failure (c) of the executor call that ActionHolder [a] wraps (IOException "Canceled" when
 * that call was cancelled); 9 = the camera observable ActionHolder [a] (its LiveData) swaps an
 * observer adapter: the old one (b) removed, the new one (c) observing. It sits beside the closure
 * (not in stubs/) because it reads ActionHolder.
 */
package G

import app.dispatch6.ActionHolder
import java.io.IOException

class h_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {
                val call = (a as ActionHolder).second as ak.m_2
                val callback = b as retrofit2.Callback<Any?>
                if (call.b.isCanceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, c as retrofit2.Response<Any?>)
                }
            }
            7 -> {
                val call = (a as ActionHolder).second as ak.m_2
                (b as retrofit2.Callback<Any?>).onFailure(call, c as Throwable)
            }
            else -> {
                val liveData = (a as ActionHolder).first as androidx.lifecycle.LiveData<Any?>
                val previous = b as androidx.camera.core.impl.T_2?
                if (previous != null) {
                    liveData.removeObserver(previous)
                }
                liveData.observeForever(c as androidx.camera.core.impl.T_2)
            }
        }
    }
}
