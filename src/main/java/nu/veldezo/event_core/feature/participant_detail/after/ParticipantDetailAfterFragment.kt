/*
 * Fills a participant's result screen from a ParticipantDetailViewModel shared with the parent
 * fragment. Each view is bound to one LiveData of that model and redraws whenever that LiveData
 * emits. The stats grid is set up only after its first layout, because its column count comes from
 * its measured width, and only then does its participant observer start filling it. The other
 * observers drive the loading overlay, the call to action, the last-split strip, the splits and
 * stats lists and the error and alert dialogs. The Compose header reads the model's LiveData
 * itself and sends share and rate taps back to the model.
 */
package nu.veldezo.event_core.feature.participant_detail.after

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.internal.measurement.s1_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlin.math.floor
import mellarel.MellaRelAdapter
import mellarel.TransitionSpacingDecoration
import app.databinding.ParticipantDetailAfterBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import participant.detail.ParticipantDetailViewModel
import participant.detail.cleanUpRecyclerView
import splits.SplitsAdapter
import app.participant.ParticipantStatsAdapter
import app.timeline.FragmentObserver
import theme.ThemeColors
import app.display.ParticipantStats
import app.display.ParticipantStatsItem
import nu.veldezo.event_core.global.Feature
import tracking.ParticipantDetailTask

class ParticipantDetailAfterFragment : Hilt_ParticipantDetailAfterFragment() {

    /**
     * The lambda passed with the bind function gets the binding and hands its splits list to
     * cleanUpRecyclerView.
     */
    val binding: ParticipantDetailAfterBinding by
        b_2.i0(this, ParticipantDetailAfterBinding::bind) { cleanUpRecyclerView(it.vSplits) }
    /**
     * The owner is the parent fragment, so every child fragment that asks for the model this way
     * gets the same instance and its state; requireParentFragment throws if this fragment has no
     * parent.
     */
    private val sharedViewModel: ParticipantDetailViewModel by viewModels({ requireParentFragment() })
    private val navController by g_2.K(this)

    /**
     * Built on first access, which is the assignment to vAll in onViewCreated, and then kept for
     * the fragment's lifetime across view recreations.
     */
    private val statsAdapter: MellaRelAdapter by lazy { MellaRelAdapter(this) }
    /**
     * Created with the fragment, so a recreated view is given this same adapter again.
     */
    private val splitsAdapter = SplitsAdapter()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Needs a layout transition on the root, otherwise layoutTransition is null and this call
        // fails; turning off parent-hierarchy animation keeps the visibility changes below from
        // animating the root's parents.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.tvCTA.setTextColor(ThemeColors.primaryContrastColor)
        binding.btnCTA.setText(ThemeColors.ctaType.buttonTextRes)

        // TODO: This is an exact duplicate of the top-half of ParticipantDetailDuringFragment, abstract this
        with(binding.vStats) {
            // Setup the layout manager with as many stat columns as fit the measured width
            doOnLayout {
                // Only whole columns count: a 1080 px wide grid with 300 px items gives floor(3.6)
                // = 3, and a grid narrower than one item gives 0.
                val numberOfItems = floor(measuredWidth.toFloat() / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)).toInt()
                // Centering places a short last row around the middle instead of packing it to the
                // start.
                layoutManager = ParticipantStatsLayoutManager(requireContext(), numberOfItems).apply {
                    justifyContent = JustifyContent.CENTER
                }
                // The adapter gets the same column count as the layout manager.
                adapter = ParticipantStatsAdapter(numberOfItems)
                // The grid, once it has its adapter, shows the result's distance and average pace
                // (as ParticipantStatsBinder words them) and the overall and gender positions
                // (tracking/ParticipantDetailTask kind 2)
                sharedViewModel.participant.observe(viewLifecycleOwner) { participant ->
                    participant ?: return@observe
                    // The distance and pace items below both come from this one progress value.
                    val stats = participant.progress()
                    (adapter as ParticipantStatsAdapter).r(buildList {
                        add(ParticipantStatsItem(1, stats.formatDistance(requireContext()), getString(R.string.participant_detail_statistics_distance)))
                        add(ParticipantStatsItem(2, ParticipantStats.formatPace(stats), getString(R.string.participant_detail_statistics_average_pace)))
                        // Inside buildList, this is the list being built, so the task receives the
                        // list itself; only items it adds before buildList returns reach the
                        // adapter.
                        Feature.RANKINGS.applyIfEnabled(ParticipantDetailTask(participant, this@ParticipantDetailAfterFragment, this))
                    }, null)
                }
            }

            addItemDecoration(
                FlexboxItemDecoration(requireContext()).apply {
                    // The spacing drawable goes between items in a row, which is what the
                    // horizontal orientation selects.
                    setDrawable(s1_2.n(requireContext(), R.drawable.flexbox_spacing))
                    setOrientation(FlexboxItemDecoration.HORIZONTAL)
                }
            )
            // With no item animator, each new stats list replaces the old one without change
            // animations.
            itemAnimator = null
        }

        binding.vAll.addItemDecoration(TransitionSpacingDecoration())
        binding.vAll.adapter = statsAdapter

        // The splits list is filled by the sportSplits observer below.
        binding.vSplits.adapter = splitsAdapter

        binding.vHeader.apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so a
            // recreated view builds a new header.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // The header receives the LiveData objects themselves, not their current values,
                // and follows their updates on its own; both callbacks only forward the tap to the
                // shared model.
                HeaderView(
                    sharedViewModel.participant,
                    sharedViewModel.canBeRated,
                    sharedViewModel.downloadingRatingFile,
                    onShare = {
                        sharedViewModel.sharePressed()
                    },
                    onRateNow = {
                        sharedViewModel.rateResultPressed()
                    }
                )
            }
        }

        sharedViewModel.participantAndJourney.observe(viewLifecycleOwner) {
            // The loading overlay stays up while the journey is empty and hides once it has any
            // entry.
            binding.vLoading.root.isVisible = it.journey.isEmpty()
        }

        sharedViewModel.participant.observe(viewLifecycleOwner) { participant ->
            val showCta = !participant.isFinished
            // The call to action shows only while the participant has not finished.
            binding.tvCTA.isVisible = showCta
            binding.btnCTA.isVisible = showCta
        }

        sharedViewModel.mostRecentSplit.observe(viewLifecycleOwner) {
            binding.mtLastSplit.actionTextView.setText(R.string.participant_detail_last_split)
            // The first configured locale formats the number, so its digits follow the user's
            // language.
            val locale = resources.configuration.locales.get(0)
            // toInt truncates, so a split at 12.7 km is labelled with 12.
            binding.mtLastSplit.labelTextView.text = String.format(locale, "%s - %d", getString(R.string.participant_split_distance_time_short), it.kilometer.toInt())
            // Integer division drops the leftover milliseconds: 3,725,400 ms becomes 3725 s and
            // shows as 1:02:05.
            binding.mtLastSplit.valueTextView.text = DateUtils.formatElapsedTime(it.time.millis / 1000)
        }

        // The result's splits per sport
        sharedViewModel.sportSplits.observe(viewLifecycleOwner) { splitsAdapter.submitSplits(it, null) }

        // An empty core stats set hides the vStats grid, while statsAdapter on vAll still receives
        // the whole set.
        sharedViewModel.stats.observe(viewLifecycleOwner) { statsUmbrella ->
            binding.vStats.visibility = if (statsUmbrella.coreStats.isEmpty()) View.GONE else View.VISIBLE
            statsAdapter.setStats(statsUmbrella)
        }

        // Every emitted error opens a dialog through the child fragment manager.
        sharedViewModel.error.observe(viewLifecycleOwner) { error ->
            ErrorDialog.show(childFragmentManager, error)
        }

        sharedViewModel.alert.observe(viewLifecycleOwner) {
            // The dialog only shows the alert's message; its OK button just closes it.
            AlertDialog.Builder(requireContext())
                .setMessage(it.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }

        // The result's times, its share, compare and rankings buttons (FragmentObserver kind 24)
        sharedViewModel.participant.observe(viewLifecycleOwner, FragmentObserver(24, this))
        // Compare (SettingsClickListener kind 6) leads where the sheet's Plus button does: Plus or its subscription
        sharedViewModel.actionRequested.observe(viewLifecycleOwner) { sharedViewModel.subscribe(sharedViewModel.participantId) }
    }
    /** The shared participant view model, under the name the click and content lambdas read. */
    val viewModel: ParticipantDetailViewModel get() = sharedViewModel
    // A tapped personal shortcut of the participant (ContentRenderer's shortcut list) opens its
    // link; a shortcut without one does nothing
    fun openPersonalUrl(shortcut: nu.veldezo.event_core.data.model.ListShortcut) {
        shortcut.url?.let { app.util3.ListUtils.openUrlInCustomTab(requireContext(), it) }
    }
    // The navigation controller as the Java click listener (ParticipantClickListener) reads it
    @JvmField
    val sharedLazy: Lazy<androidx.navigation.NavController> = g_2.K(this)
}
