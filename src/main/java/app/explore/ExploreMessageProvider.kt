/*
 * Supplies two zero-argument actions for the Explore fragment, chosen by kind. Kind 0 passes the
 * snackbar anchor, an email icon, a black colour and the subscribed string to e_2.l, clears the
 * subtitle and returns the result. Any other kind passes to c_2.w a weather forecast action
 * carrying the start of today, formatted as a timestamp string.
 */
package app.explore

import android.graphics.drawable.Drawable
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dates.DateFormatting
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ExploreMessageProvider(private val kind: Int, private val fragment: ExploreFragment) :
    Function0<Any?> {
    override fun invoke(): Any {
        val fragment = this.fragment
        when (this.kind) {
            0 -> {
                val anchor: CoordinatorLayout = fragment.binding.snackbarAnchor
                // getDrawable returns null only when the resource cannot be loaded, and the !!
                // turns that into an immediate exception.
                val drawable: Drawable = fragment.requireContext().getDrawable(R.drawable.ic_email)!!
                val col = fragment.requireContext().getColor(R.color.colorBlack)
                val snackbar = com.bumptech.glide.e_2.l(
                    anchor,
                    drawable,
                    col,
                    fragment.getString(R.string.subscribed),
                    ""
                )
                // Runs after construction, so the empty subtitle overrides whatever e_2.l set from
                // its last argument.
                snackbar.setSubtitle("")
                return snackbar
            }
            else -> {
                val navController = fragment.navController
                // Start of today in the device's time zone, not in UTC, which is then passed
                // through DateFormatting.toUtc.
                val time: ZonedDateTime = LocalDate.now().atStartOfDay(ZoneId.systemDefault())
                // The pattern appends a literal Z rather than formatting an offset, so the printed
                // time is labelled UTC whatever zone it holds.
                val formatWithPattern = DateFormatting.format(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    DateFormatting.toUtc(time)
                )
                com.bumptech.glide.c_2.w(navController, ExploreToWeatherForecastAction(formatWithPattern))
                return Unit
            }
        }
    }
}
