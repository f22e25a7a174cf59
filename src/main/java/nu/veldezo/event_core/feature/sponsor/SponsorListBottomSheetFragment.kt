package nu.veldezo.event_core.feature.sponsor

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.viewModels
import callbacks.DelegateCallback
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import observing.CallbackObserver
import app.participants2.SponsorAdapter
import app.participants2.SponsorListBindingFunction
import app.participants2.SponsorListCallback
import app.participants2.SponsorViewModel
import theme.ThemeColors
import tracking.TrackingParams

/**
 * Bottom sheet listing sponsors by category.
 */
class SponsorListBottomSheetFragment : Hilt_SponsorListBottomSheetFragment() {

    val binding by b_2.i0(this, SponsorListBindingFunction, DelegateCallback(18))
    /**
     * Scoped to this sheet (the navigation host, its parent, has no view-model factory of the app).
     */
    val viewModel: SponsorViewModel by viewModels()

    /**
     * Created with the fragment rather than per view, so one adapter serves every view of this
     * sheet.
     */
    val sponsorAdapter: SponsorAdapter = SponsorAdapter(SponsorListCallback(this, 0))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass returns a BottomSheetDialog.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Show in an expanded state by default
            behavior.skipCollapsed = true
            // Opens fully expanded rather than at peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged as a partners view on every view creation, including after configuration changes.
        viewModel.sponsorLoader.tracker.track(AnalyticsEvent("partners_view", TrackingParams(null as Long?, 3)))
        // Limits layout-change animations to the container rather than its parents.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // Set tint for the loading indicator
        binding.loading.indeterminateTintList = ThemeColors.primaryColors()

        // Setup sponsor list
        binding.sponsors.adapter = sponsorAdapter

        // Observe sponsor categories
        viewModel.categories.observe(viewLifecycleOwner, CallbackObserver(SponsorListCallback(this, 1), 10))
    }
}
