/*
 * Builds the ranking filter screen's binding from an inflated root view by looking up each child
 * in a fixed order, and returns the binding only when every lookup succeeds. Because the lookups
 * are nested, a later view is searched only after all earlier ones were found. The shared id
 * variable therefore always holds the id of the lookup that failed.
 */
package app.filter

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventActionTextButton
import nu.veldezo.event_core.components.EventButton
import functions.Callback
import views.ViewLookup

// Binds the ranking filter layout; the first missing view aborts with its resource name.
object FilterBindingFunction : Callback {

    override fun invoke(p1: Any?): Any? {
        val rootView = p1 as View
        // id is reassigned before each lookup so that, on falling through, it names the first view
        // that came back null; for example, a missing loader leaves id at R.id.loader.
        var id = R.id.back
        val back = ViewLookup.findChild(id, rootView) as EventActionButton?
        if (back != null) {
            id = R.id.button_confirm
            val buttonCofirm = ViewLookup.findChild(id, rootView) as EventButton?
            if (buttonCofirm != null) {
                // content and title take their ids from a different generated R class than the
                // other views.
                id = com.davemorrissey.labs.subscaleview.R.id.content
                val content = ViewLookup.findChild(id, rootView) as LinearLayout?
                if (content != null) {
                    id = R.id.loader
                    val loader = ViewLookup.findChild(id, rootView) as ProgressBar?
                    if (loader != null) {
                        id = R.id.recycler
                        val recycler = ViewLookup.findChild(id, rootView) as RecyclerView?
                        if (recycler != null) {
                            id = R.id.reset
                            val reset = ViewLookup.findChild(id, rootView) as EventActionTextButton?
                            if (reset != null) {
                                id = com.davemorrissey.labs.subscaleview.R.id.title
                                val title = ViewLookup.findChild(id, rootView) as TextView?
                                if (title != null) {
                                    // The root itself is cast to LinearLayout, so a root of any
                                    // other type fails with a cast error rather than the
                                    // missing-view message.
                                    return FragmentRankingFilterBinding(
                                        rootView as LinearLayout,
                                        back,
                                        buttonCofirm,
                                        content,
                                        loader,
                                        recycler,
                                        reset
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
    }
}
