package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * View binding of fragment_jalno_rex_bottom_sheet (the race detail sheet). The progress indicator
 * and the list also stand under the names the sheet's reactions (app.jalnorex.JalnoRexActions) use:
 * loadingIndicator and poiRecycler.
 */
class FragmentJalnoRexBottomSheetBinding(
    private val rootView: NestedScrollView,
    @JvmField val contentLayout: LinearLayout,
    @JvmField val detailsLayout: LinearLayout,
    @JvmField val progressIndicator: CircularProgressIndicator,
    @JvmField val recyclerView: RecyclerView,
) : ViewBinding {
    @JvmField val loadingIndicator: CircularProgressIndicator = progressIndicator
    @JvmField val poiRecycler: RecyclerView = recyclerView

    override fun getRoot(): NestedScrollView = rootView

    companion object {
        /** Binds the inflated layout; a missing view throws with its id's name. */
        @JvmStatic
        fun bind(view: View): FragmentJalnoRexBottomSheetBinding {
            fun <T : View> find(id: Int): T = view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return FragmentJalnoRexBottomSheetBinding(
                view as NestedScrollView,
                find(R.id.contentLayout),
                find(R.id.detailsLayout),
                find(R.id.progressIndicator),
                find(R.id.recyclerView),
            )
        }
    }
}
