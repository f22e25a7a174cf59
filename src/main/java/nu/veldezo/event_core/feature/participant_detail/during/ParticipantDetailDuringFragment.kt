/*
 * Fills a participant's in-progress screen from the ParticipantDetailViewModel shared with the
 * parent fragment, using the same grid and list setup as the result screen. The stats grid waits
 * for its first layout to learn its column count, and only then starts observing passingInfo,
 * whose values are handed to ParticipantStatsBinder kind 0. sportSplits goes through kind 1 of the
 * same binder. The share button is rebuilt whenever both a participant and a profile are present,
 * and the time view shows only when the event country has a start date.
 */
package nu.veldezo.event_core.feature.participant_detail.during

import android.os.Bundle
import nu.veldezo.event_core.feature.participant_detail.ShareButton
import android.support.v4.media.session.b_2
import android.view.View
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
import app.databinding.ParticipantDetailDuringBinding
import nu.veldezo.event_core.feature.participant_detail.stats.ParticipantStatsLayoutManager
import participant.detail.ParticipantDetailViewModel
import participant.detail.cleanUpRecyclerView
import app.participant.ParticipantStatsAdapter
import theme.ThemeColors

class ParticipantDetailDuringFragment : Hilt_ParticipantDetailDuringFragment() {

    /**
     * The lambda passed with the bind function hands the binding's splits list to
     * cleanUpRecyclerView.
     */
    val binding: ParticipantDetailDuringBinding by
        b_2.i0(this, ParticipantDetailDuringBinding::bind) { cleanUpRecyclerView(it.vSplits) }
    /**
     * Scoped to the parent fragment, so this is the same instance that sibling fragments asking
     * for it the same way receive.
     */
    private val sharedViewModel: ParticipantDetailViewModel by viewModels({ requireParentFragment() })
    private val navController by g_2.K(this)

    /**
     * Created eagerly with the fragment and kept across view recreations; it is attached to vAll
     * in onViewCreated.
     */
    val statsAdapter = MellaRelAdapter(this)
    // The splits grouped per sport, as app/participantdetail/ParticipantStatsBinder kind 1 fills them
    val loadingAdapter = splits.SplitsAdapter()

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Requires the root to have a layout transition; otherwise the call fails on a null
        // transition.
        binding.root.layoutTransition.setAnimateParentHierarchy(false)

        binding.tvCTA.setTextColor(ThemeColors.primaryContrastColor)

        // TODO: This is an exact duplicate of the top-half of ParticipantDetailAfterFragment, abstract this
        with(binding.vStats) {
            // Setup the layout manager with as many stat columns as fit the measured width
            doOnLayout {
                // A 720 px grid with 200 px items gives floor(3.6) = 3 columns; a grid narrower
                // than one item gives 0.
                val numberOfItems = floor(measuredWidth.toFloat() / resources.getDimensionPixelSize(R.dimen.participant_stats_item_width)).toInt()
                layoutManager = ParticipantStatsLayoutManager(requireContext(), numberOfItems).apply {
                    justifyContent = JustifyContent.CENTER
                }
                // The adapter gets the same column count as the layout manager.
                adapter = ParticipantStatsAdapter(numberOfItems)
                // The grid, once it has its adapter, shows distance, pace, expected finish and positions
                sharedViewModel.passingInfo.observe(viewLifecycleOwner) { app.participantdetail.ParticipantStatsBinder(this@ParticipantDetailDuringFragment, 0).invoke(it) }
            }

            addItemDecoration(
                FlexboxItemDecoration(requireContext()).apply {
                    setDrawable(s1_2.n(requireContext(), R.drawable.flexbox_spacing))
                    setOrientation(FlexboxItemDecoration.HORIZONTAL)
                }
            )
            // With no item animator, new stats replace old ones without change animations.
            itemAnimator = null
        }

        binding.vAll.addItemDecoration(TransitionSpacingDecoration())
        binding.vAll.adapter = statsAdapter

        // loadingAdapter is attached here; its content arrives through the sportSplits observer
        // below.
        binding.vSplits.adapter = loadingAdapter

        sharedViewModel.participant.observe(viewLifecycleOwner) {
            // A participant with no event country leaves tvTime as it was.
            val eventCountry = it.eventCountry ?: return@observe
            binding.tvTime.isVisible = eventCountry.startDate != null
        }

        sharedViewModel.participantAndProfile.observe(viewLifecycleOwner) {
            val participant = it.participant ?: return@observe
            // The participant and the profile must both be present; if either is null, any earlier
            // share button stays as it was.
            val profile = it.profile ?: return@observe

            binding.vShare.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // setContent runs on every emission and replaces the button, so a tap always shares
            // with the latest participant and profile.
            binding.vShare.setContent {
                ShareButton {
                    participant.shareLiveTrackingLink(requireContext(), profile)
                }
            }
        }

        // His splits per sport (ParticipantStatsBinder kind 1)
        sharedViewModel.sportSplits.observe(viewLifecycleOwner) { app.participantdetail.ParticipantStatsBinder(this, 1).invoke(it) }

        sharedViewModel.stats.observe(viewLifecycleOwner) { statsUmbrella ->
            binding.vStats.visibility = if (statsUmbrella.coreStats.isEmpty()) View.GONE else View.VISIBLE
            // An empty core stats set hides the grid, yet statsAdapter still gets the whole set
            // for vAll.
            statsAdapter.setStats(statsUmbrella)
        }
    }

    // The shared view model under the name the screen's compose content reads
    val viewModel: ParticipantDetailViewModel get() = sharedViewModel
    // A tapped personal shortcut of the participant (ContentRenderer's shortcut list) opens its
    // link; a shortcut without one does nothing
    fun openPersonalUrl(shortcut: nu.veldezo.event_core.data.model.ListShortcut) {
        shortcut.url?.let { app.util3.ListUtils.openUrlInCustomTab(requireContext(), it) }
    }
}
