/* Stand-in name: the Compose runtime's rememberComposableLambda (served) as app/replay/LineGraphContent calls it. */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import com.google.common.reflect.ComposeCalls

object ComposeLambdaFactory {
    /** The composable lambda [block] (a compiled composable body) remembered under [key]. */
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposeCalls.rememberComposableLambda(key, block, composer)
}
