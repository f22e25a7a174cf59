/*
 * Short names of Compose's composable-lambda helper (S0.d_2.e = rememberComposableLambda; S0.c_2 =
 * a ComposableLambda, a type alias of the runtime's interface) as the code's hand-written
 * composables call them; hand on to the served runtime.
 */
package S0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

typealias c_2 = ComposableLambda

object d_2 {
    /** The remembered composable lambda [block] under [key] in [composer]'s composition. */
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): ComposableLambda =
        com.google.common.reflect.ComposeCalls.rememberComposableLambda(key, block, composer)
}
