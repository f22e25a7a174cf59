/*
 * Draws one pager page. The untyped arguments are cast to their real types, the page index picks
 * an entry from items, and that entry is shown as a RecommendedActionCard that uses the shared
 * callback.
 */
package app.pager

import androidx.compose.foundation.layout.c_2
import app.common.RecommendedActionCard
import app.function.Callback
import app.function.PagerPageFunction
import app.runtime.Composer
import app.scope.PagerScope
import app.profile2.ShareQrCode
import app.ui.Modifier

class PagerPageContent(
    val items: List<ShareQrCode>,
    val callback: Callback,
) : PagerPageFunction {
    override fun invoke(
        pagerScope: Any,
        page: Any,
        composer: Any,
        changed: Any,
    ): Any {
        val pagerScope = pagerScope as PagerScope
        val page = (page as Number).toInt()
        val composer = composer as Composer
        val changed = (changed as Number).toInt()
        // A page index outside items throws IndexOutOfBoundsException.
        val component = this.items[page]
        RecommendedActionCard(
            c_2.c(Modifier, 1.0f),
            component,
            this.callback,
            composer,
            6,
        )
        return Unit
    }
}
