/*
 * Turns an action code into a response: codes 0 and 1 act on the event currently held by the
 * fragment's view model and do nothing while it is null, code 0 passing s1_2.q a reference built
 * from the event id and code 1 toggling the event as a favourite.
 */
package app.eventdetail.listeners

import android.view.View
import app.display.EntityReference
import com.bumptech.glide.c_2
import com.google.android.gms.internal.measurement.s1_2
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Click listener for the action buttons of the event detail sheet; [action] selects the button.
 */
class EventDetailActionListener(private val fragment: EventDetailBottomSheetFragment, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val event = fragment.viewModel.eventLiveData.value
                if (event != null) {
                    s1_2.q(fragment.requireActivity(), EntityReference("event", "event_id", event.id, null))
                }
            }

            1 -> {
                val event = fragment.viewModel.eventLiveData.value
                if (event != null) {
                    fragment.sharedViewModel.toggleFavourite(fragment.requireContext(), event)
                }
            }

            else -> {
                // Every code other than 0 or 1 lands here and reads the id from the navigation
                // arguments, so it works before any event has loaded.
                c_2.w(fragment.navController, Page(fragment.navArgs.eventId))
            }
        }
    }
}
