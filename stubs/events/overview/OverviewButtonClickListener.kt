/*
 * The events overview header's main button (app.coroutine.ViewActionHandler kind 4 sets it on the
 * default header): it starts the overview's event search, as the screen's own search button does.
 */
package events.overview

import android.view.View
import androidx.fragment.app.Fragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class OverviewButtonClickListener(
    @JvmField val fragment: Fragment,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.view?.findViewById<View>(R.id.searchButton)?.performClick()
    }
}
