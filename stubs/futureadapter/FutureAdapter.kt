/*
 * Stand-in name: the concurrent-futures library's CallbackToFutureAdapter.getFuture under the name
 * the selfie controller calls (futureadapter.FutureAdapter), handing on to the served class.
 */
package futureadapter

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

object FutureAdapter {
    @JvmStatic
    fun <T> getFuture(resolver: CallbackToFutureAdapter.Resolver<T>): ListenableFuture<T> =
        CallbackToFutureAdapter.getFuture(resolver)
}
