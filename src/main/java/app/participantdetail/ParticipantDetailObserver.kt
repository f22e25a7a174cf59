/*
 * Handles observer callbacks for the participant-detail screen in two modes chosen by kind, and
 * both modes ignore null values. Kind 1 receives a Participant and fills the screen's buttons,
 * texts and composed pager. It then registers a kind 0 instance of this same class, which only
 * writes incoming strings into the time counter.
 */
package app.participantdetail

import androidx.camera.core.c_2
import androidx.lifecycle.Observer
import androidx.lifecycle.s0_2
import app.compare.ParticipantMatcher
import app.compare.ScreenContentLambda2
import app.format.DateFormatter
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import ed.j_2
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.feature.participant_detail.during.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature
import participant.detail.LivePassingPoller
import t1.h0_2

public class ParticipantDetailObserver(
    @JvmField public val fragment: ParticipantDetailDuringFragment,
    @JvmField public val kind: Int,
) : Observer {
    override fun b(p1: Any?) {
        when (kind) {
            0 -> {
                if (p1 == null) return
                val offsetString = p1 as String
                val companion = ParticipantDetailDuringFragment.Companion
                // This writes straight into the binding, so it needs the fragment's view to exist;
                // the registration below ties it to viewLifecycleOwner.
                fragment.binding.timeCounter.setText(offsetString)
            }
            else -> {
                if (p1 == null) return
                val participant = p1 as Participant
                val companion = ParticipantDetailDuringFragment.Companion
                // The map button gets a kind 0 ButtonBinder, which enables it only when the
                // participant is followed and attaches its click listener.
                c_2.i(
                    fragment.binding.showOnMapButton,
                    arrayOf(Feature.LIVE_TRACKING),
                    true,
                    ButtonBinder(participant, fragment),
                )
                c_2.i(
                    fragment.binding.unlockMessage,
                    arrayOf(Feature.LIVE_TRACKING),
                    true,
                    ParticipantMatcher(participant, 6),
                )
                fragment.binding.splitsStartTime.text =
                    fragment.getString(
                        R.string.participant_detail_statistics_start_time,
                        DateFormatter.format(participant.start),
                    )
                // The ranking row gets a kind 1 ButtonBinder, which only attaches a click listener
                // and leaves its enabled state alone.
                c_2.i(
                    fragment.binding.rankingButton,
                    arrayOf(Feature.RANKINGS),
                    true,
                    ButtonBinder(fragment, participant),
                )
                // A participant without a race, or a race without a start type, gets the gun-time
                // disclaimer.
                fragment.binding.disclaimer.setText(
                    when (participant.race?.startType ?: RaceStartType.GUNTIME) {
                        RaceStartType.GUNTIME ->
                            R.string.participant_detail_data_disclaimer_guntime
                        RaceStartType.CHIPTIME ->
                            R.string.participant_detail_data_disclaimer_chiptime
                    },
                )
                // Live passings are polled through the fragment's view model, and each result goes
                // to a new kind 0 observer registered with viewLifecycleOwner.
                s0_2
                    .m(
                        j_2.a,
                        LivePassingPoller(fragment.viewModel, null),
                    ).e(fragment.viewLifecycleOwner, ParticipantDetailObserver(fragment, 0))
                // The pager's Compose content is built by ScreenContentLambda2 with kind 17 and
                // the fragment, under composition strategy h0_2.b.
                fragment.binding.personalUrlPager.apply {
                    setViewCompositionStrategy(
                        h0_2.b,
                    )
                    setContent(
                        S0.c_2(
                            -1986332453,
                            ScreenContentLambda2(17, fragment),
                            true,
                        ),
                    )
                }
            }
        }
    }
}
