/*
 * Turns values from the rankings screen into view and view-model updates; each instance handles
 * the single kind stored in type. invoke branches on type and casts value to what that kind
 * expects, so a value of the wrong type throws ClassCastException. Most kinds write into the
 * fragment's binding, header or adapters. TYPE_SELECTED_PARTICIPANT also moves
 * concatAdapter.selectedId and redraws the affected rows, and TYPE_PARTICIPANTS rebuilds the list
 * with its paging markers. Any type outside 0 to 9 takes the last branch and reloads data.
 */
package app.ranking

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import analytics.ParticipantEventParams as AnalyticsParams
import app.prefs.AppPreferences
import app.display.ParticipantStats as RaceStats
import app.theme.AppColors
import coil.dispose
import coil.load
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.ranking.RankingListFragment

class RankingCallback(val fragment: RankingListFragment, val type: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            TYPE_RANKING_SELECTED -> {
                val ranking = value as Ranking
                val viewModel = fragment.viewModel
                val rankingId = ranking.id
                val rankingIdLive = viewModel.rankingIdMutableData
                // Only a changed id is stored and posted, so choosing the current ranking again
                // does not reach observers of rankingIdMutableData; the preference is written
                // before the live value.
                if (rankingId != rankingIdLive.value) {
                    AppPreferences.lastRankingId = rankingId
                    rankingIdLive.value = rankingId
                }
            }

            TYPE_PARTICIPANT_CLICK -> {
                val participant = value as Participant
                val viewModel = fragment.viewModel
                // The click is tracked before navigating to the participant's follow target.
                viewModel.analytics.tracker.track(
                    AnalyticsEvent("rankings_click_participant", AnalyticsParams(participant.id))
                )
                com.bumptech.glide.c_2.w(fragment.requireNavController(), participant.getFollowTarget())
            }

            TYPE_IS_LOADING -> {
                // Shows or hides the swipe-to-refresh spinner.
                fragment.binding.layoutSwipeToRefresh.isRefreshing = value as Boolean
            }

            TYPE_IS_FILTERED -> {
                val filtered = value as Boolean
                // An accent tint marks an active filter; otherwise the color_on_background_40
                // resource is used.
                fragment.binding.imageViewFilter.imageTintList = if (filtered) {
                    AppColors.accent()
                } else {
                    ContextCompat.getColorStateList(fragment.requireContext(), R.color.color_on_background_40)
                }
            }

            TYPE_SEARCH_VISIBLE -> {
                val visible = value as Boolean
                // isInvisible hides the button but keeps its layout space, so the surrounding
                // views do not shift.
                fragment.binding.searchButton.isInvisible = !visible
            }

            TYPE_RANKINGS -> {
                val rankings = value as List<Any>
                // The completion callback runs once the new list is committed to raceAdapter, so
                // onRankingsSubmitted sees the updated rows.
                fragment.raceAdapter.submitList(rankings as List<app.display.SelectableRanking>) {
                    fragment.onRankingsSubmitted(rankings)
                }
            }

            TYPE_SELECTED_PARTICIPANT -> {
                val participant = value as Participant?
                if (participant != null) {
                    val profile = participant.profile

                    fragment.concatAdapter.run {
                        // After setting the id, the row now shown for that participant and the
                        // previously highlighted row, if shown, are redrawn.
                        val previousId = selectedId
                        selectedId = participant.id
                        val id = selectedId

                        // Example: moving the selection from id 7 to id 9 rebinds the row of 7
                        // (back to titleTextColor) and the row of 9 (primary color). Selecting 9
                        // again skips this block and rebinds only its row.
                        if (previousId != id) {
                            val previousIndex = currentList.indexOfFirst {
                                it is Participant && it.id == previousId
                            }
                            // -1 means the row is not in the loaded page, so nothing is notified
                            // for it.
                            if (previousIndex != -1) {
                                notifyItemChanged(previousIndex)
                            }
                        }

                        val index = currentList.indexOfFirst {
                            it is Participant && it.id == id
                        }
                        if (index != -1) {
                            notifyItemChanged(index)
                        }
                    }

                    fragment.binding.header.run {

                        progress.setFinishedStrokeColor(AppColors.finished())
                        // The header's toggle is hidden but keeps its space.
                        toggleView.isInvisible = true
                        status.setTextColor(AppColors.primary())

                        // Image
                        image.dispose()
                        image.setImageDrawable(null)
                        profile?.avatarUrl?.let {
                            image.load(it)
                        }
                        initials.text = participant.getInitials()
                        initials.isVisible = profile?.avatarUrl == null

                        // Info
                        name.text = participant.getFullName()
                    }
                }
            }

            TYPE_HEADER_VISIBLE -> {
                val visible = value as Boolean
                fragment.binding.header.root.isVisible = visible
            }

            TYPE_PARTICIPANT_SUMMARY -> {
                // The value must be a Pair of stats and race state; the pair's state decides the
                // status line.
                val (raceStats, raceState) = value as Pair<RaceStats, RaceState>
                val participant = raceStats.participant

                fragment.binding.header.run {

                    // Before the race the status line is blank (this version's participants carry no
                    // e-mail). After the start it shows the participant's position.
                    status.text = when (raceState) {
                        RaceState.BEFORE -> {
                            ""
                        }

                        else -> {
                            participant.getPositionText()
                        }
                    }

                    distance.text = raceStats.formatDistance(fragment.requireContext(), null)
                    progress.progress = raceStats.progressPercent()
                    // Unlike status, the time line checks the participant's own race state, not
                    // the state passed in the pair.
                    time.text = when (participant.state.raceState) {
                        RaceState.BEFORE -> {
                            ""
                        }

                        else -> {
                            participant.getFormattedTime()
                        }
                    }
                }
            }

            TYPE_PARTICIPANTS -> {
                val participants = value as List<Participant>
                val adapter = fragment.concatAdapter
                val viewModel = fragment.viewModel
                // The first order comes from the view model's rankingItems, not from the incoming
                // list, and defaults to 1 when none is loaded. Example: a first order of 51 with a
                // rankingTitle set gives a "load_previous" row; order 1 or a null title gives
                // none.
                val firstOrder = viewModel.rankingItems.value?.filterIsInstance<Participant>()?.firstOrNull()?.order ?: 1
                adapter.submitParticipants(
                    participants,
                    firstOrder != 1 && viewModel.rankingTitle != null,
                    fragment.viewModel.nextPageUrl != null
                )
            }

            // Profile changed
            else -> {
                val viewModel = fragment.viewModel
                val selectedRankingIdLive = viewModel.selectedRankingIdLiveData
                // With a selected ranking, that ranking is reloaded through selectRanking;
                // otherwise refresh runs. Both are launched in viewModelScope, so they run after
                // invoke returns.
                if (selectedRankingIdLive.value != null) {
                    val rankingId = selectedRankingIdLive.value ?: -1L
                    viewModel.viewModelScope.launch { viewModel.selectRanking(rankingId) }
                } else {
                    viewModel.viewModelScope.launch { viewModel.refresh() }
                }
            }
        }
    }

    companion object {
        /**
         * Kinds 0 to 9; any other value falls to the reload branch.
         */
        private const val TYPE_RANKING_SELECTED = 0
        private const val TYPE_PARTICIPANT_CLICK = 1
        private const val TYPE_IS_LOADING = 2
        private const val TYPE_IS_FILTERED = 3
        private const val TYPE_SEARCH_VISIBLE = 4
        private const val TYPE_RANKINGS = 5
        private const val TYPE_SELECTED_PARTICIPANT = 6
        private const val TYPE_HEADER_VISIBLE = 7
        private const val TYPE_PARTICIPANT_SUMMARY = 8
        private const val TYPE_PARTICIPANTS = 9
    }
}
