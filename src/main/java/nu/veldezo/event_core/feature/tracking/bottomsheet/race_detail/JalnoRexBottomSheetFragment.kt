/*
 * Shows a bottom sheet with a list of points of interest, opened fully expanded. The view model
 * holds the state: its pois and focusedPoiId live data are pushed into the adapter, and list
 * clicks and closes go back to it as onPoiClicked with the item's id and onPoiClosed. The adapter
 * only displays what it is given.
 */
package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentJalnoRexBottomSheetBinding
import app.jalnorex.PoiListAdapter
import jalnorex.JalnoRexViewModel
import theme.ThemeColors

@AndroidEntryPoint
class JalnoRexBottomSheetFragment : Hilt_JalnoRexBottomSheetFragment() {
    val binding by b_2.i0(this, FragmentJalnoRexBottomSheetBinding::bind) {}

    val viewModel: JalnoRexViewModel by viewModels()

    val fragmentLazy = g_2.K(this)

    /**
     * The adapter is built with the fragment, but its lambdas read the lazy viewModel only when a
     * row is clicked or closed.
     */
    val adapter = PoiListAdapter(
        onClickListener = { poiInfo -> viewModel.onPoiClicked(poiInfo.id)},
        onCloseListener = {
            viewModel.onPoiClosed()
        }
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With skipCollapsed set, a drag down from expanded goes straight to hidden instead of
        // stopping at the peek height.
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These two layouts must have layout change animations enabled; otherwise layoutTransition
        // is null and this line throws.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.detailsLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.progressIndicator.setIndicatorColor(ThemeColors.primaryColor())

        binding.recyclerView.adapter = adapter

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment instance lives on.
        viewModel.pois.observe(viewLifecycleOwner) {
            adapter.pois = it
        }

        viewModel.focusedPoiId.observe(viewLifecycleOwner) {
            adapter.focusedPoiId = it
        }
    }

}
