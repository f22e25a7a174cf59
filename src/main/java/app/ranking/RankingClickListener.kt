/*
 * Handles clicks on the rankings screen; each instance acts for the one kind stored in type. Most
 * kinds track an analytics event and then navigate with the fragment's NavController, passing ids
 * taken from the view model or the preferences, with -1 when an id is absent. Scroll-to-top moves
 * the list instead of navigating. Any type outside 0 to 4 handles the selected participant's
 * profile: it follows that participant live if it is already loaded, otherwise it loads the
 * personal page.
 */
package app.ranking

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.StandardEvent as AnalyticsParams
import navigation.NavigationHelper.navigateTo
import app.prefs.AppPreferences
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingClickListener(val fragment: RankingListFragment, val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            TYPE_RACE -> {
                val navController = fragment.requireNavController()
                val race = fragment.viewModel.selectedRankingIdLiveData.value
                com.bumptech.glide.c_2.w(
                    navController,
                    RankingListFragmentDirections.actionRankingListToRaceRankingFragment(race ?: -1L)
                )
            }

            TYPE_FILTER -> {
                fragment.viewModel.analytics.tracker.track(AnalyticsEvent("rankings_click_filter", AnalyticsParams()))
                val navController = fragment.requireNavController()
                // The filter screen is scoped to the selected event stored in AppPreferences, not
                // to an id held by the view model.
                com.bumptech.glide.c_2.w(
                    navController,
                    RankingListFragmentDirections.actionRankingListToRankingFilterFragment(
                        AppPreferences.getSelectedEventId() ?: -1L
                    )
                )
            }

            TYPE_SEARCH -> {
                fragment.viewModel.analytics.tracker.track(AnalyticsEvent("rankings_click_search", AnalyticsParams()))
                val navController = fragment.requireNavController()
                // Search gets both ids: the race from selectedRankingIdLiveData and the ranking
                // from rankingIdMutableData.
                val raceId = fragment.viewModel.selectedRankingIdLiveData.value ?: -1L
                val rankingId = fragment.viewModel.rankingIdMutableData.value ?: -1L
                com.bumptech.glide.c_2.w(
                    navController,
                    RankingListFragmentDirections.actionRankingListToRankingSearchFragment(
                        raceId,
                        rankingId,
                    )
                )
            }

            TYPE_INFO -> {
                fragment.viewModel.analytics.tracker.track(AnalyticsEvent("rankings_click_info", AnalyticsParams()))
                navigateTo(R.id.action_ranking_list_to_rankingInfoBottomSheetFragment, fragment.requireNavController())
            }

            TYPE_SCROLL_TO_TOP -> {
                val context = fragment.requireContext()
                val scroller: RecyclerView.SmoothScroller = com.google.android.material.datepicker.w_2(context, 3)
                scroller.targetPosition = 0
                // With no layout manager set, nothing scrolls.
                fragment.binding.list.layoutManager?.startSmoothScroll(scroller)
            }

            // Selected participant profile
            else -> {
                fragment.viewModel.analytics.tracker.track(AnalyticsEvent("rankings_click_profile", AnalyticsParams()))
                val viewModel = fragment.viewModel
                val participants = viewModel.rankingItems.value.orEmpty().filterIsInstance<nu.veldezo.event_core.data.model.Participant>()
                val selected = viewModel.raceData.value

                // If the selected participant is among the loaded rows, turning isFollowingLive on
                // is enough and no page is loaded.
                if (selected != null && participants.firstOrNull { it.id == selected.id } != null) {
                    viewModel.isFollowingLive.value = true
                    return
                }

                val personalUrl = viewModel.personalUrl
                // Without a personalUrl the click does nothing beyond the tracked event.
                if (personalUrl != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.loadPersonal(personalUrl)
                    }
                }
            }
        }
    }

    companion object {
        private const val TYPE_RACE = 0
        private const val TYPE_FILTER = 1
        private const val TYPE_SEARCH = 2
        private const val TYPE_INFO = 3
        private const val TYPE_SCROLL_TO_TOP = 4
    }
}
