/*
 * Builds the bottom sheet's view binding from an inflated view, which must be a LinearLayout
 * holding a RecyclerView child with the recycler ID.
 */
package app.racelist

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.databinding.FragmentRaceListBottomSheetBinding

class RaceBindingFunction : (View) -> FragmentRaceListBottomSheetBinding {

    override fun invoke(view: View): FragmentRaceListBottomSheetBinding {
        val linearLayout = view as LinearLayout
        val i = R.id.recycler
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler)
        if (recyclerView != null) {
            return FragmentRaceListBottomSheetBinding(linearLayout, recyclerView)
        }
        // Without the recycler child no partial binding is returned; the exception message names
        // the missing ID by its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    companion object {
        /**
         * The function keeps no state, so this one shared instance serves every call.
         */
        val BINDER = RaceBindingFunction()
    }
}
