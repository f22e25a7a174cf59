/*
 * Observes LiveData values for the selfie page, and kind chooses the action. Kind 0 treats each
 * value as a Race, draws its timing route on the fragment's map and hides the race spinner. Any
 * other kind treats the value as a Participant and shows its rendered overlay in overlayImage.
 */
package app.detail

import android.view.View
import androidx.lifecycle.Observer
import app.dialogs.RouteMapUtils
import app.map.RouteCallback
import app.theme.ThemeColors
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

class SelfieObserver(private val fragment: ScreenSlideShareResultSelfieFragment, private val kind: Int) : Observer<Any?> {

    override fun onChanged(arg: Any?) {
        when (this.kind) {
            0 -> {
                // Null values are ignored, leaving the map and spinner as they were.
                if (arg != null) {
                    val race = arg as Race
                    val timelines = race.timelines
                    val lazyTimelines = race.lazyTimelines
                    RouteMapUtils.drawTimingRoute(this.fragment.requireContext(), this.fragment.map, timelines, lazyTimelines, null, RouteCallback(23,
                        lazyTimelines, this.fragment, false), 688)
                    // The spinner is hidden only after the route has been drawn.
                    this.fragment.binding.raceLoader.visibility = View.GONE
                }
            }
            else -> {
                // A null participant likewise leaves the current overlay image untouched.
                if (arg != null) {
                    val participant = arg as Participant
                    val overlayData = ThemeColors.dynamicOverlayData()
                    val host = this.fragment
                    host.binding.overlayImage.setImageBitmap(com.bumptech.glide.e_2.u(
                        overlayData.getOverlayView(host.requireContext(), participant)))
                }
            }
        }
    }
}
