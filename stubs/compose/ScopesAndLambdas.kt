/*
 * Short name of Compose's composable-lambda helper (S0.d_2.e = rememberComposableLambda) as the
 * code's hand-written composables call it; hands on to the served runtime.
 */
package S0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object d_2 {
    /** The remembered composable lambda [block] under [key] in [composer]'s composition. */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda =
        com.google.common.reflect.ComposeCalls.rememberComposableLambda(key, block, composer)
}
