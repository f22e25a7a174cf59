package composelambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Remembers the compiled composable lambda [block] under [key] in [composer]'s composition. */
object ComposeLambdaFactory {
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        com.google.common.reflect.ComposeCalls.rememberComposableLambda(key, block, composer)
}
