package app.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import shareresult.ShareResultPagerAdapter

/**
 * The share result screen's page indicator (app/compare/ScreenContentLambda2, its last branch):
 * one dot per page of the share result pager, the [selectedPage] one in the primary colour.
 * [kind] 1 is the share result pager (the only one).
 */
class PageContentLambda(private val selectedPage: Int, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Indicator() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Indicator() {
        Row(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            repeat(PAGE_COUNT) { page ->
                val color = if (page == selectedPage) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.3f)
                Box(Modifier.size(8.dp).background(color, CircleShape))
            }
        }
    }

    private companion object {
        /** The share result pager's pages (selfie, event result, selfie result). */
        const val PAGE_COUNT = ShareResultPagerAdapter.IDX_SELFIE_RESULT + 1
    }
}
