/*
 * Holds two callbacks for the events overview fragment. j asks the fragment's view model to
 * refresh. Window inset changes push the fragment's header down below the top inset, and the
 * insets are then returned unchanged.
 */
package events.overview

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.events_overview.EventsOverviewFragment

class EventsOverviewInsetsListener(private val fragment: EventsOverviewFragment) : h3.j_2,
    OnApplyWindowInsetsListener {

    override fun j() {
        fragment.viewModel.refresh()
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(519)
        val header = fragment.binding.header
        val params = header.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin is the base spacing plus the top inset. For example, 16px spacing and a
        // 24px inset give 40px.
        params.topMargin = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general) + insets.top
        // The params are assigned back so that the header requests a new layout with the margin.
        header.layoutParams = params
        return windowInsets
    }
}
