/*
 * Shows the start number information in a bottom sheet that opens fully expanded, with links in
 * its description tinted in the theme's primary color.
 */
package nu.veldezo.event_core.feature.start_number_info

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.viewBinding
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nu.veldezo.event_core.databinding.FragmentStartNumberInfoBottomSheetBinding
import theme.ThemeColors

class StartNumberInfoBottomSheetFragment : Hilt_StartNumberInfoBottomSheetFragment() {

    private val binding by viewBinding(FragmentStartNumberInfoBottomSheetBinding::bind) {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.apply {
            // With the collapsed state skipped, dragging the expanded sheet down dismisses it
            // instead of stopping at the peek height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps size changes inside the container from animating the parent views as well.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.description.setLinkTextColor(ThemeColors.primaryColor())
    }
}
