/*
 * Handles a tap on one of an event's links or buttons, using the event given at construction
 * rather than the view model's current one; codes 0, 1, 3 and any unlisted code pass one of the
 * event's links to g_2.N.
 */
package app.eventdetail.listeners

import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import app.analytics.StandardEvent
import com.bumptech.glide.c_2
import app.analytics.AnalyticsEvent
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

/**
 * Click listener for the links and buttons of an event on the event detail sheet; the participate
 * and store buttons also log an analytics event.
 */
class EventDetailItemClickListener(private val fragment: EventDetailBottomSheetFragment, private val event: Event, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> g_2.N(fragment, event.registerUrl)
            1 -> g_2.N(fragment, event.resultsUrl)
            2 -> {
                val eventId = event.id
                // The participate click is logged with the event's id and name before navigating
                // with that same id.
                fragment.viewModel.analytics.tracker.log(AnalyticsEvent("event_detail_click_participate", StandardEvent(eventId, event.name)))
                c_2.w(fragment.navController, Page(eventId))
            }

            3 -> {
                fragment.viewModel.analytics.tracker.log(AnalyticsEvent("event_detail_click_store", StandardEvent(event.id, event.name)))
                // The store link is read through a safe call, so an event without an application
                // passes null to g_2.N.
                g_2.N(fragment, event.application?.link_store_android)
            }

            else -> g_2.N(fragment, event.website)
        }
    }
}
