/*
 * Builds the binding for the ranking info bottom sheet from its inflated root. Each child is
 * looked up, cast and null-checked in turn, and the first missing one throws a
 * NullPointerException naming its resource. Some children are kept, while the rest are only
 * checked for presence. The two marker children are wrapped in nested bindings before the root is
 * cast and everything is passed to the binding constructor.
 */
package app.ranking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.databinding.BackgroundImageBinding
import app.databinding.FragmentRankingInfoBottomSheetBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import e5.e_2
import nu.veldezo.event_core.components.EventButton

object RankingInfoBottomSheetBinder {
    /**
     * Throws NullPointerException for a missing child. Throws ClassCastException when a child or
     * the root has another type.
     */
    fun bind(view: View): FragmentRankingInfoBottomSheetBinding {
        val backgroundCircle = e_2.i(R.id.backgroundCircle, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.backgroundCircle)}")
        // This lookup, and each later one with no variable, only proves the child exists. The
        // binding gets no reference to it.
        e_2.i(R.id.centerImage, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.centerImage)}")
        val confirmationButton = e_2.i(R.id.confirmationButton, view) as EventButton?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirmationButton)}")
        val container = e_2.i(R.id.container, view) as ConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.container)}")
        e_2.i(R.id.description, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.description)}")
        e_2.i(R.id.flagFinish, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.flagFinish)}")
        e_2.i(R.id.flagStart, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.flagStart)}")
        // Kept as a plain View with no cast, so any view type passes here.
        val horizontalLine = e_2.i(R.id.horizontalLine, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.horizontalLine)}")
        e_2.i(R.id.iconFinish, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iconFinish)}")
        e_2.i(R.id.iconStart, view) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.iconStart)}")
        val innerCircle = e_2.i(R.id.innerCircle, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.innerCircle)}")
        val markerStart = e_2.i(R.id.markerStart, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.markerStart)}")
        // The sheet binding holds this nested binding in place of the marker view itself.
        val bMarkerStart = BackgroundImageBinding.bind(markerStart)
        val markerStop = e_2.i(R.id.markerStop, view)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.markerStop)}")
        val bMarkerStop = BackgroundImageBinding.bindVariant(markerStop)
        val outerCircle = e_2.i(R.id.outerCircle, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.outerCircle)}")
        e_2.i(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)}")
        val trackingIcon = e_2.i(R.id.trackingIcon, view) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.trackingIcon)}")
        // The kept children follow in the same alphabetical order as the lookups, with the two
        // marker bindings standing in for their views.
        return FragmentRankingInfoBottomSheetBinding(
            view as NestedScrollView,
            backgroundCircle,
            confirmationButton,
            container,
            horizontalLine,
            innerCircle,
            bMarkerStart,
            bMarkerStop,
            outerCircle,
            trackingIcon
        )
    }
    /**
     * Same as bind, but as a function value for callers that take a (View) -> binding factory.
     */
    val BINDER: (View) -> FragmentRankingInfoBottomSheetBinding = { bind(it) }
}
