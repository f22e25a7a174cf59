/*
 * Handles clicks for the profile QR sheet, with kind choosing the action. Kind 0 logs a scan-QR
 * analytics event and then navigates from the sheet to the scan screen. Any other kind logs a
 * share event with the current participant's id, then passes an EntityReference for that id, along
 * with the activity, to s1_2.q.
 */
package app.profile.qr

import android.view.View
import app.analytics.StandardEvent
import app.display.EntityReference
import navigation.NavigationHelper as HashCombiner
import com.google.android.gms.internal.measurement.s1_2
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment

class ProfileQrClickListener(
    private val sheet: ProfileQrBottomSheetFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val profileQrBottomSheetFragment = sheet
        when (kind) {
            0 -> {
                profileQrBottomSheetFragment.viewModel.api.sender.send(
                    AnalyticsEvent(
                        "show_qr_click_scan_qr",
                        StandardEvent(null, 3),
                    ),
                )
                // Navigation runs after the analytics send and uses the sheet's fragmentScope.
                HashCombiner.navigate(
                    R.id.action_profileQrBottomSheetFragment_to_scanQrFragment,
                    profileQrBottomSheetFragment.fragmentScope,
                )
            }

            else -> {
                // Nothing is sent when the profile LiveData has no value or the profile has no
                // participant.
                val participant = profileQrBottomSheetFragment.eventViewModel.profileLiveData.value?.participant
                if (participant != null) {
                    val participantId = participant.id
                    profileQrBottomSheetFragment.viewModel.api.sender.send(
                        AnalyticsEvent(
                            "show_qr_click_share_profile",
                            StandardEvent(participantId),
                        ),
                    )
                    val eventEntity = EntityReference(2, participantId)
                    // requireActivity throws if the sheet is no longer attached.
                    val requireActivity = profileQrBottomSheetFragment.requireActivity()
                    s1_2.q(requireActivity, eventEntity)
                }
            }
        }
    }
}
