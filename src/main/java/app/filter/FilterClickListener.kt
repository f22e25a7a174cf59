/*
 * Handles the ranking filter screen's clicks, chosen by kind: 0 goes back, 1 asks for confirmation
 * before resetting, and any other kind saves the current selections and then goes back.
 */
package app.filter

import navigation.ConfigStore
import app.profile2.ActionClickListener
import android.view.View
import androidx.lifecycle.viewModelScope
import app.coroutine.CoroutineLauncher
import app.eventalert.EventAlertDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment
import theme.ThemeColors

internal class FilterClickListener(fragment : RankingFilterFragment, type: Int) : View.OnClickListener {
    private val fragment : RankingFilterFragment =fragment
    private val type: Int = type

    override fun onClick(v : View) {
        when (type) {
            0 -> {
                (fragment.lazyScope.value as ConfigStore).navigateBack()

            }
            1 -> {
                val dialog = EventAlertDialog(fragment.requireContext())
                dialog.setIcon(R.drawable.ic_reset, null)
                dialog.setMessage(R.string.ranking_filters_reset_message)
                dialog.setTitle(R.string.ranking_filters_reset_title)
                // Only the OK button is given a listener, and that listener receives the fragment.
                dialog.setPositiveButton(R.string.general_ok,ActionClickListener(6,fragment))
                dialog.setNegativeButton(R.string.general_cancel)
                dialog.show()
            }
            else -> {
                val value: RankingFilterFragment = fragment
                val viewModel: FilterViewModel = fragment.getViewModel()
                // The saved filter maps each row's option key to its value and skips rows with no
                // value; rows (a, "x") and (b, null) give {a=x}, and a null state gives an empty
                // map.
                val rankingFilter: RankingFilter = RankingFilter(
                    (value.args.value as RankingFilterArgs).rankingId,
                    ThemeColors.currentId(),
                    "default",
                    (viewModel.filterState.value as List<FilterItemData>?)?.filter { it.filterValue != null }?.associate { it.filterOption.key to it.filterValue!! }
                        ?: emptyMap())
                // The save is launched in the view model's scope and is not awaited, so navigating
                // back on the next line does not wait for it to finish.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SaveEventsContinuation(viewModel, rankingFilter, null), 3)
                (fragment.lazyScope.value as ConfigStore).navigateBack()
            }
        }
    }
}
