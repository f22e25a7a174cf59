/* Stand-in name: the Compose runtime's rememberComposableLambda (a remembered composable lambda of a key), as app/ui/content/ContentRenderer calls it. */
package app.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.google.common.reflect.ComposeCalls

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposeCalls.rememberComposableLambda(key, block, composer)
}
