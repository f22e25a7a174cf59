/*
 * Lets the search screen's fragment resubmit the search bar's text as its view model's query. It
 * also moves the toolbar by margins taken from the insets it receives.
 */
package app.ranking

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import h3.j_2
import n2.A0_2
import n2.y_2
import nu.veldezo.event_core.feature.ranking.SearchRankingFragment

internal class SearchRankingInsetsListener(
    private val fragment: SearchRankingFragment,
) : j_2, y_2 {

    // Re-submits the current search text
    override fun j() {
        fragment.viewModel.queryLiveData.value = fragment.binding.searchBar.text.toString()
    }

    // Keeps the toolbar clear of the system bars
    override fun n(view: View, insets: A0_2): A0_2 {
        val systemBars = insets.a.f(519)
        // Only the left, right and top margins are set; the bottom margin keeps its value.
        fragment.binding.toolbar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            leftMargin = systemBars.a
            rightMargin = systemBars.c
            topMargin = systemBars.b
        }
        return insets
    }
}
