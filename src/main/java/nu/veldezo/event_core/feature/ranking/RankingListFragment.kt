/*
 * Shows the event's rankings: a horizontal race picker, plus a bottom-sheet list of ranking rows
 * fed by RankingViewModel. Taps and list callbacks go to the view model. Its LiveData drives the
 * lists, the loading and error states, navigation and sharing. Transfer outcomes from the
 * activity-wide StartupViewModel, a race picked elsewhere through a fragment result, and
 * participant updates each lead to a refresh. The adapters are created with the fragment and
 * attached to each new view.
 */
package nu.veldezo.event_core.feature.ranking

import app.analytics.AnalyticsEvent
import app.analytics.StandardEvent
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentRankingListBinding
import nu.veldezo.event_core.util.lazyNavController
import nu.veldezo.event_core.util.observeAction
import nu.veldezo.event_core.util.observeEvent
import nu.veldezo.event_core.util.viewBinding
import app.ranking.HorizontalRankingAdapter
import app.ranking.RankingAdapter
import app.ranking.RankingViewModel
import app.event.tasks.StartupViewModel
import theme.ThemeColors

@AndroidEntryPoint
class RankingListFragment : EventFragment(R.layout.fragment_ranking_list) {

    val binding by viewBinding(FragmentRankingListBinding::bind) { binding ->
        // The adapters are fragment fields, so they are taken off the views as the view goes.
        binding.recyclerViewHorizontal.adapter = null
        binding.bottomSheetRecyclerView.adapter = null
    }
    /**
     * RankingViewModel is scoped to this fragment, while StartupViewModel below is shared with the
     * activity.
     */
    val viewModel: RankingViewModel by viewModels()

    // The form the switch classes call
    fun viewModel() = viewModel

    // The form RankingClickListener calls
    fun requireNavController() = navController

    /**
     * Because this instance belongs to the activity, transfer events raised before this fragment's
     * view exists are still held when the view observes them.
     */
    private val startupViewModel: StartupViewModel by activityViewModels()

    private val navController by lazyNavController()

    /**
     * Tapping a race in the horizontal picker makes the view model show that ranking; the list
     * rows follow from its LiveData.
     */
    val raceAdapter = HorizontalRankingAdapter(
        onClickRace = { rankingId ->
            viewModel.showRanking(rankingId)
        },
    )

    /**
     * The preview switch passes the negated current state, so a visible preview (true) calls
     * switchRewardPreview(false).
     */
    val concatAdapter = RankingAdapter(
        this,
        onClickSwitchRewardPreview = {
            viewModel.switchRewardPreview(!it)
        },
        onClickLoadMore = { sportId ->
            viewModel.loadMore(sportId)
        },
        onClickEdit = { sportId ->
            viewModel.editParticipation(sportId)
        },
        onClickShare = { sportId ->
            viewModel.shareRanking(sportId)
        },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is set in onCreate so that a result posted while this view is gone is
        // delivered once the fragment starts again. The key must match the one the sender uses.
        // Every result ends in a user-initiated refresh after it has been handled.
        setFragmentResultListener("request_selected_race") { key, bundle ->
            app.text.MultiActionFunction(10, this).invoke(key, bundle)
            viewModel.refresh(userInitiated = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log view event
        viewModel.analytics.tracker.track(AnalyticsEvent("rankings_view", StandardEvent()))

        // insetsAll takes the larger value on each side across system bars and keyboard. For
        // example, a 48 px navigation bar and a 300 px keyboard give a bottom of 300.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insetsAll = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Margin bottom for bottomSheetRecyclerView to make focus work properly
            (binding.bottomSheetRecyclerView.layoutParams as CoordinatorLayout.LayoutParams).setMargins(
                0,
                0,
                0,
                insetsAll.bottom,
            )

            // Add bottom padding to the bottom sheet to make it look good on large screens
            val layoutBottomSheetParams = binding.layoutBottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            // The sheet only clears the system bars, so it stays in place while the keyboard is
            // open.
            layoutBottomSheetParams.setMargins(0, 0, 0, insets.bottom)

            // Side padding keeps content clear of side bars in landscape. The insets are returned
            // unconsumed, so child views still receive them.
            v.updatePadding(left = insets.left, right = insets.right)

            windowInsets
        }

        // Changes inside the sheet animate locally and do not animate the coordinator above it.
        binding.layoutBottomSheet.layoutTransition.setAnimateParentHierarchy(false)

        // Events button
        binding.textViewTitle.setOnClickListener { viewModel.openEventList() }

        // Set tint colors
        binding.imageViewBackgroundLogo.imageTintList = ThemeColors.primaryTint()

        binding.imageViewFilter.apply {
            imageTintList = ThemeColors.primaryTint()
            setOnClickListener { viewModel.openFilter() }
        }

        // Search and info buttons
        binding.searchButton.setOnClickListener(app.ranking.RankingClickListener(this, 2))
        binding.infoButton.setOnClickListener(app.ranking.RankingClickListener(this, 3))

        binding.imageViewShare.apply {
            imageTintList = ThemeColors.primaryTint()
            setOnClickListener { viewModel.share() }
        }

        binding.textViewLoadAll.setOnClickListener { viewModel.loadAll() }

        // Refresh list
        binding.layoutSwipeToRefresh.setOnRefreshListener { viewModel.refresh(userInitiated = true) }

        // Load rewards page
        binding.imageViewRewards.imageTintList = ThemeColors.primaryTint()
        binding.buttonRewards.setOnClickListener { viewModel.openRewards() }

        // Horizontal recycler view
        binding.recyclerViewHorizontal.adapter = raceAdapter

        binding.layoutBottomSheetContent.layoutTransition.setAnimateParentHierarchy(false)
        // Every scroll change reports to the view model, whatever its direction or distance.
        binding.bottomSheetRecyclerView.setOnScrollChangeListener { _, _, _, _, _ -> viewModel.onScrolled() }
        binding.bottomSheetRecyclerView.adapter = concatAdapter

        binding.layoutErrorView.buttonTryAgain.setOnClickListener {
            // Retrying after an error reloads the filter and all data, not just the current page.
            viewModel.refresh(reloadFilter = true, reloadAll = true, userInitiated = true)
        }

        // ---------------------------------
        // VIEW MODEL LISTENERS
        // ---------------------------------

        viewModel.rankingItems.observe(viewLifecycleOwner) {
            // submitList compares the new list with the old one and updates only the rows that
            // changed.
            concatAdapter.submitList(it)
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) {
            binding.layoutSwipeToRefresh.isRefreshing = it
        }

        // Any active filter switches the icon to the secondary tint: a count of 0 gives the
        // primary tint, and 2 gives the secondary tint.
        viewModel.activeFilterCount.observe(viewLifecycleOwner) { numberOfActiveFilters ->
            binding.imageViewFilter.imageTintList =
                if (numberOfActiveFilters > 0) ThemeColors.secondaryTint() else ThemeColors.primaryTint()
        }

        viewModel.rankingChanged.observe(viewLifecycleOwner) {
            // This rebinds every row without a new list, for changes the list comparison would not
            // detect.
            concatAdapter.notifyDataSetChanged()
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            // Pull-to-refresh is disabled while loading, so a second load cannot start from a
            // swipe.
            binding.layoutSwipeToRefresh.isEnabled = !it
        }

        viewModel.showLoadAll.observe(viewLifecycleOwner) {
            binding.textViewLoadAll.isVisible = it
        }

        // The error view and the ranking list are never visible at the same time.
        viewModel.showError.observe(viewLifecycleOwner) { showError ->
            binding.layoutErrorView.root.isVisible = showError
            binding.bottomSheetRecyclerView.isVisible = !showError
        }

        // Only a true value scrolls to the top; false leaves the position as it is.
        viewModel.scrollToTop.observe(viewLifecycleOwner) { shouldScroll ->
            if (shouldScroll) {
                binding.bottomSheetRecyclerView.scrollToPosition(0)
            }
        }

        // The rewards button shows only when a reward image URL exists.
        viewModel.rewardImageUrl.observe(viewLifecycleOwner) { photoUrl ->
            binding.buttonRewards.isVisible = photoUrl != null
        }

        // A cancelled or failed transfer triggers a refresh that is not user-initiated.
        startupViewModel.transferCancelled.observeAction(viewLifecycleOwner) {
            viewModel.refresh()
        }

        startupViewModel.transferError.observe(viewLifecycleOwner) {
            viewModel.refresh()
        }

        viewModel.teamUpdateMessage.observeEvent(viewLifecycleOwner) { message ->
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }

        // Each (ranking, selected) pair becomes a SelectableRanking for the picker.
        viewModel.rankingLiveData.observe(viewLifecycleOwner) { rankings ->
            raceAdapter.submitList(rankings.map { (ranking, selected) -> app.display.SelectableRanking(ranking, selected) })
        }

        // Clearing the value before navigating means a recreated view's observer receives null
        // rather than the same destination again.
        viewModel.navigation.observeEvent(viewLifecycleOwner) { (actionId, arguments) ->
            viewModel.navigation.value = null
            navController.navigate(actionId, arguments)
        }

        // The share intent is cleared the same way, so it does not open a second time.
        viewModel.shareIntent.observeEvent(viewLifecycleOwner) { intent ->
            viewModel.shareIntent.value = null
            startActivity(intent)
        }

        viewModel.participantUpdated.observe(viewLifecycleOwner) {
            // A participant change triggers a user-initiated refresh, so the rankings reflect the
            // update.
            viewModel.refresh(userInitiated = true)
        }
    }

    // The race picker, once it shows [rankings] (RankingCallback kind 5), scrolls to the selected one
    fun onRankingsSubmitted(rankings: List<Any>) {
        // This finds the first selected race; for [A unselected, B selected] it gives 1. If no
        // race is selected, the result is -1 and nothing scrolls.
        val selected = rankings.indexOfFirst { it is app.display.SelectableRanking && it.selected }
        if (selected != -1) binding.recyclerViewHorizontal.scrollToPosition(selected)
    }
}
