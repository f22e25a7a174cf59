/*
 * Stand-in name: CameraX's future utilities under the name the selfie controller calls
 * (futures.FutureUtils.transform), handing on to guava's Futures.transform.
 */
package futures

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

object FutureUtils {
    /** A future of [function] applied to the value of [input], run on [executor]. */
    @JvmStatic
    fun transform(input: ListenableFuture<*>, function: (Any?) -> Any?, executor: Executor): ListenableFuture<Any?> {
        @Suppress("UNCHECKED_CAST")
        return Futures.transform(input as ListenableFuture<Any?>, { function(it) }, executor)
    }
}
