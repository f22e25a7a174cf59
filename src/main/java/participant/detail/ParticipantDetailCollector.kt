/*
 * Receives values from two different flows with one collector type and chooses the handling by
 * kind. Kind 0 treats each value as tracking data, passes it to the view model and reselects the
 * participant from the fragment arguments. Any other kind treats the value as a nullable race and
 * updates the route map and its card.
 */
package participant.detail

import android.view.View
import app.dialogs.RouteMapUtils
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import tracking.TrackingData

class ParticipantDetailCollector(
    val fragment: ParticipantDetailBottomSheetFragment,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val data = value as TrackingData
                fragment.viewModel.updateTrackingData(data, fragment.requireContext())
                // An argument of -1 selects no participant, because takeIf turns it into null.
                fragment.viewModel.mutableInfo.selectParticipant(
                    fragment.args.participantId.takeIf { it != -1L },
                )
            }
            else -> {
                val race = value as Race?
                if (race != null) {
                    // A null race changes nothing, so the loading overlay stays. A non-null race
                    // always hides the overlay, but the route is drawn and the card shown only
                    // when lazyTimelines is non-empty.
                    if (race.lazyTimelines.isNotEmpty()) {
                        RouteMapUtils.drawTimingRoute(
                            context = fragment.requireContext(),
                            googleMap = fragment.googleMap,
                            timelineMap = race.timelines,
                            lazyTimelines = race.lazyTimelines,
                            loadingCard = fragment.binding.mapCard,
                            dataSource = DataSource(fragment, 2),
                            padding = 976,
                        )
                    }
                    fragment.binding.mapLoadingOverlay.visibility = View.GONE
                    fragment.binding.mapCard.visibility =
                        if (race.lazyTimelines.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
