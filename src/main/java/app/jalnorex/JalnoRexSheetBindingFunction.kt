/*
 * Turns an inflated race detail sheet root into its binding object, with binder as the single
 * shared instance. invoke looks up the bottom sheet, loading indicator, poi container and
 * recycler, in that order, and only reaches each lookup once the previous view is found. Before
 * each lookup, id is set to the view being sought, so the closing throw names the first view that
 * is missing. A view that exists with another type fails its cast with ClassCastException instead.
 */
package app.jalnorex

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentRaceDetailBottomSheetBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import viewbinding.ViewBindings

/** Binds the race detail bottom sheet layout, reporting the first missing view by its resource name. */
class JalnoRexSheetBindingFunction(arity: Int, itemClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, itemClass, name, signature, flags), Function1<View, FragmentRaceDetailBottomSheetBinding> {
    companion object {
        /**
         * The owner class, name and JVM signature describe the referenced bind method; arity 1 is
         * the View parameter.
         */
        val binder = JalnoRexSheetBindingFunction(1, FragmentRaceDetailBottomSheetBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentRaceDetailBottomSheetBinding;", 0)
    }

    override fun invoke(p0: View): FragmentRaceDetailBottomSheetBinding {
        // id starts at bottom_sheet, so a missing sheet reaches the throw with that name.
        var id = R.id.bottom_sheet
        val bottomSheet = ViewBindings.findChildViewById(R.id.bottom_sheet, p0) as LinearLayout?
        if (bottomSheet != null) {
            id = R.id.loadingIndicator
            val loadingIndicator = ViewBindings.findChildViewById(R.id.loadingIndicator, p0) as CircularProgressIndicator?
            if (loadingIndicator != null) {
                id = R.id.poiContainer
                val poiContainer = ViewBindings.findChildViewById(R.id.poiContainer, p0) as FrameLayout?
                if (poiContainer != null) {
                    id = R.id.poiRecycler
                    val poiRecycler = ViewBindings.findChildViewById(R.id.poiRecycler, p0) as RecyclerView?
                    if (poiRecycler != null) {
                        // The root must be a NestedScrollView, or this cast throws after all four
                        // children were found.
                        return FragmentRaceDetailBottomSheetBinding(p0 as NestedScrollView, bottomSheet, loadingIndicator, poiContainer, poiRecycler)
                    }
                }
            }
        }
        // For example, when the sheet, indicator and container are found but the recycler is not,
        // id is poiRecycler and the message names it.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
