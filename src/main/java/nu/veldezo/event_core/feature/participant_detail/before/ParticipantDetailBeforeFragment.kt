package nu.veldezo.event_core.feature.participant_detail.before

import android.os.Bundle
import nu.veldezo.event_core.feature.participant_detail.ShareButton
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import features.FeatureFlags
import app.databinding.ParticipantDetailBeforeBinding
import nu.veldezo.event_core.global.Feature
import participant.detail.ParticipantDetailViewModel

/**
 * Shows a participant before the start, and moves to the during screen once the start is no longer
 * pending.
 */
class ParticipantDetailBeforeFragment : Hilt_ParticipantDetailBeforeFragment() {

    val binding: ParticipantDetailBeforeBinding by
        b_2.i0(this, ParticipantDetailBeforeBinding::bind) { }
    private val sharedViewModel: ParticipantDetailViewModel by viewModels({ requireParentFragment() })
    private val navController by g_2.K(this)

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The live tracking link only appears when that feature flag is on.
        binding.vLiveTrackingLink.isVisible = FeatureFlags.isFeatureEnabled(Feature.LIVE_TRACKING)

        // The countdown to his start (app/participant2: ParticipantDetailObserver, CountdownUpdater)
        // and show on map (the tracking map on him, as the sheet's Live tracking; with live tracking on)
        sharedViewModel.participant.observe(viewLifecycleOwner, app.participant2.ParticipantDetailObserver(this, 1))
        binding.showOnMapButton.isVisible = binding.vLiveTrackingLink.isVisible
        binding.showOnMapButton.setOnClickListener { sharedViewModel.onMapClicked() }

        binding.vShare.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ShareButton {
                    sharedViewModel.sharePressed()
                }
            }
        }

        sharedViewModel.participant.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The during screen is opened when the raw start time is null.
            if (it.timing.rawStart == null) {
                // Navigation only happens while the current destination is the before screen, so
                // repeated emissions do not navigate twice.
                findNavControllerSafely(R.id.participant_detail_before)?.apply {
                    val action = ParticipantDetailBeforeFragmentDirections.actionParticipantDetailBeforeFragmentToParticipantDetailDuringFragment(
                        athleteId = it.id
                    )
                    navigate(action)
                }
            }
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
