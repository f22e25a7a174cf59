package app.billing.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The Plus screens' fixed button labels as compiled composable lambdas (held by
 * [SubscribeComposables] and [TracxPlusComposables]): [subscribe] is the purchase sheet's
 * continue label, [tracxPlus] the get-Plus label; each draws its [ButtonContent].
 */
enum class ComposableContent(private val label: ButtonContent) : (RowScope, Composer, Int) -> Unit {
    subscribe(ButtonContent.primary),
    tracxPlus(ButtonContent.secondary);

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        val content: @Composable RowScope.() -> Unit = { with(label) { invoke() } }
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
