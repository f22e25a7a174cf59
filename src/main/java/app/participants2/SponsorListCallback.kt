/*
 * Handles bottom-sheet events by kind. Kind 0 treats the argument as a clicked Sponsor, logs it
 * and opens its URL through the fragment; any other kind treats it as the loaded category list and
 * shows it.
 */
package app.participants2

import app.analytics.StandardEvent
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import app.analytics.AnalyticsEvent
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SponsorCategory
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment

class SponsorListCallback(
    val fragment: SponsorListBottomSheetFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val sponsor = p1 as Sponsor
                // The click is logged with the sponsor's name and category before g_2.N receives
                // the fragment and the URL.
                fragment.viewModel.sponsorLoader.tracker.log(
                    AnalyticsEvent(
                        "partners_click_sponsor", StandardEvent(
                            sponsor.name,
                            sponsor.category
                        )
                    )
                )
                g_2.N(fragment, sponsor.url)
            }

            else -> {
                val category = p1 as List<SponsorCategory>
                fragment.sponsorAdapter.submitList(category)
                // The loading view is hidden only after the list has been handed to the adapter.
                fragment.binding.loading.visibility = View.GONE
            }
        }
    }
}
