/*
 * Builds the sponsor-list bottom-sheet binding from an inflated view, which must be a FrameLayout
 * holding a loader ProgressBar and a sponsor RecyclerView.
 */
package app.participants2

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.databinding.FragmentSponsorListBottomSheetBinding

object SponsorListBindingFunction : Function1<View, FragmentSponsorListBottomSheetBinding> {
    override fun invoke(p1: View): FragmentSponsorListBottomSheetBinding {
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        with(p1 as FrameLayout) {
            // The FrameLayout fills both the root slot and the second binding slot; a missing
            // child throws a NullPointerException carrying that child's resource name.
            return FragmentSponsorListBottomSheetBinding(
                this,
                this,
                ViewBindings.findChildViewById<ProgressBar>(this, R.id.loader)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(R.id.loader)
                        }"
                    ),
                ViewBindings.findChildViewById<RecyclerView>(this, R.id.sponsorRecycler)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            resources.getResourceName(R.id.sponsorRecycler)
                        }"
                    )

            )
        }
    }
}
