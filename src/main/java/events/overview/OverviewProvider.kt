/*
 * Creates the lazily built objects of the events overview fragment. Type 0 builds the
 * EventsOverviewAdapter wired to the fragment's handlers and view model. Any other type builds the
 * subscription banner anchored on the binding's snackbar anchor, so it needs the view binding to
 * exist.
 */
package events.overview

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class OverviewProvider(
    val observer: EventsOverviewFragment,
    val type: Int,
) : () -> Any {

    override fun invoke(): Any = with(observer) {
        when (type) {
            0 -> {
                args
                EventsOverviewAdapter(
                    args.sports,
                    OverviewCallback(this, 3),
                    this::showAllCountries,
                    this::toggleFavoriteEvent,
                    viewModel::onSignUpClicked,
                )
            }
            else -> {
                // The !! throws if getDrawable returns null. The empty strings and the empty
                // setActionText leave the banner with no action label.
                val banner = com.bumptech.glide.e_2.l(
                    binding.snackbarAnchor,
                    requireContext().getDrawable(R.drawable.ic_email)!!,
                    requireContext().getColor(R.color.colorBlack),
                    getString(R.string.subscribed),
                    "",
                )
                banner.setActionText("")
                banner
            }
        }
    }
}
