/*
 * Builds the program bottom sheet binding from an inflated view by checking the required children
 * in a fixed order: container, content, loader, race recycler and title. The first child that is
 * not found ends the checks and raises a NullPointerException naming that view's resource. When
 * all are present, the root, cast to NestedScrollView, and the four found children form the
 * binding.
 */
package app.program.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.davemorrissey.labs.subscaleview.R as SubscaleR
import nu.veldezo.event_core.databinding.FragmentProgramBottomSheetBinding

object ProgramSheetBinder : (View) -> FragmentProgramBottomSheetBinding {
    override fun invoke(p0: View): FragmentProgramBottomSheetBinding {
        val view = p0
        // Tracks the view id that is checked, so a missing view can be reported by name
        var id = R.id.container
        val container = ViewBindings.findChildViewById<FrameLayout>(view, R.id.container)
        if (container != null) {
            id = SubscaleR.id.content
            val content = ViewBindings.findChildViewById<LinearLayout>(view, SubscaleR.id.content)
            if (content != null) {
                id = R.id.loader
                val loader = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loader)
                if (loader != null) {
                    id = R.id.raceRecycler
                    val raceRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.raceRecycler)
                    if (raceRecycler != null) {
                        id = SubscaleR.id.title
                        if (ViewBindings.findChildViewById<TextView>(view, SubscaleR.id.title) != null) {
                            return FragmentProgramBottomSheetBinding(
                                view as NestedScrollView,
                                container,
                                content,
                                loader,
                                raceRecycler
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        // For example, a missing loader gives a message ending in the loader's full resource name,
        // in package:id/loader form.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
