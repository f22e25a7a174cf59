/*
 * Handles callbacks from the event-profile screen in one class, where the index fixed at
 * construction picks the behaviour and the Any? payload is cast to whatever that branch expects.
 * The branches cover binding teardown, navigating to a participant from the activity list, the
 * swipe-refresh spinner, showing the activity and recommended-action sections, and opening the
 * linked QR code dialog for any other index. RecommendedActionList builds handlers with index 6
 * for each tapped row, which reach that last branch. A payload of the wrong type for the chosen
 * index fails its cast with an exception.
 */
package app.profile2

import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.bumptech.glide.c_2
import app.analytics.AnalyticsEvent

import kotlin.NoWhenBranchMatchedException

import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.profile.EventProfileFragment

import app.analytics.EventParams
import app.compose.showComposeDialog
import app.databinding.FragmentProfileEventBinding
import app.navigation.ParticipantDirections
import app.qrcode.LinkedQrCodeContent
// For RecommendedActionList below
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

class ProfileEventHandler(
    private val fragment: EventProfileFragment,
    private val index: Int,
) : callback.Callback {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // Clearing the adapter detaches the recycler's item views from it, so the binding
                // no longer keeps the adapter's rows attached.
                val binding = value as FragmentProfileEventBinding
                binding.profileHeader.unbind(fragment)
                binding.activityRecycler.adapter = null
            }

            1 -> {
                // The click is tracked before the type test, so it is recorded even for an update
                // that is neither started nor finished, which then leads to no navigation.
                fragment.viewModel.analytics.tracker.track(AnalyticsEvent("profile_click_activity", EventParams(null, 3)))
                if (value is ListUpdate.ParticipantStarted) {
                    c_2.w(fragment.navController, value.participant.toDirections())
                } else if (value is ListUpdate.ParticipantFinished) {
                    c_2.w(fragment.navController, value.participant.toDirections())
                }
            }

            2 -> {
                // Unlike index 1, this is a hard cast: a ParticipantFinished payload throws
                // ClassCastException here. The directions use the same arguments as toDirections.
                val started = value as ListUpdate.ParticipantStarted
                val participant = started.participant
                c_2.w(fragment.navController, ParticipantDirections.create(4, participant.id, participant.eventId))
            }

            3 -> {
                // A null or non-Boolean payload fails this cast.
                val refreshing = value as Boolean
                fragment.binding.swipeRefreshLayout.isRefreshing = refreshing
            }

            4 -> {
                val list = value as List<*>
                val activityHeader = fragment.binding.activityHeader
                // Visibility follows the whole list, including items that are not ListUpdate, so a
                // list holding only other types still shows both views.
                activityHeader.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                val activityRecycler = fragment.binding.activityRecycler
                activityRecycler.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                // Every update of the list is shown
                val updates = list.filterIsInstance<ListUpdate>()
                // If the list is empty, or holds no ListUpdate, nothing is submitted and the
                // adapter keeps its previous items. For example, [ParticipantStarted, "x"] submits
                // one item, while [] hides the views and leaves the old list in place.
                if (updates.isNotEmpty()) {
                    fragment.activityAdapter.submitList(updates)
                }
            }

            5 -> {
                val list = value as List<*>
                val header = fragment.binding.recommendedActionsHeader
                header.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.recommendedActions.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
                // Content is set only for a non-empty list; with an empty one the previous
                // composition stays but it and its header are hidden.
                if (list.isNotEmpty()) {
                    val composeView = fragment.binding.recommendedActions
                    // The strategy is set before setContent so the composition is disposed when
                    // the view tree's lifecycle is destroyed, not when the view is detached.
                    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    composeView.setContent {
                        // The raw list is passed on, and RecommendedActionList itself skips
                        // entries that are not ShareQrCode.
                        RecommendedActionList(list, fragment)
                    }
                }
            }

            else -> {
                // A payload that is not a RecommendedAction, or is null, already throws
                // ClassCastException at this cast.
                val recommendedAction = value as RecommendedAction
                if (recommendedAction !is RecommendedAction) {
                    throw NoWhenBranchMatchedException()
                }
                fragment.analytics.tracker.track(AnalyticsEvent("profile_click_linked_qr_code", EventParams(null, 3)))
                // The dialog content receives the tapped action, so the QR code shown depends on
                // which row was clicked.
                fragment.showComposeDialog {
                    LinkedQrCodeContent(recommendedAction)
                }
            }
        }
    }
}

// A started or finished participant of the activity list opens the participant's detail sheet
private fun nu.veldezo.event_core.data.model.Participant.toDirections() = ParticipantDirections.create(4, id, eventId)

// The profile's recommended actions (the share-QR-code row), each a card that runs the
// handler's action kind (ProfileEventHandler index 6) when tapped
@Composable
private fun RecommendedActionList(actions: List<*>, fragment: EventProfileFragment) {
    // The actions are laid out top to bottom, one row per ShareQrCode entry, in list order.
    Column {
        for (action in actions) {
            // Entries of any other type are skipped silently, so a list with no ShareQrCode
            // renders an empty column while its header stays visible.
            val row = action as? ShareQrCode ?: continue
            // Each tap builds a fresh handler with index 6, which lands in the else branch and
            // casts the row to RecommendedAction.
            Row(modifier = Modifier.clickable { ProfileEventHandler(fragment, 6).invoke(row) }) {
                // A null content description marks the icon as decorative, so the title text is
                // the row's only accessible label.
                Image(painterResource(row.iconRes), contentDescription = null)
                Text(stringResource(row.shareTitleRes))
            }
        }
    }
}
