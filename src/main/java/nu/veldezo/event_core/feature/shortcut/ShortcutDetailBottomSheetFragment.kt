package nu.veldezo.event_core.feature.shortcut

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.fragment.app.viewModels
import bindingcallbacks.BindingCallback
import collectors.FragmentCollector
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import observers.FragmentObserver
import app.shortcut.ShortcutDetailBindingFunction
import app.shortcut.ShortcutDetailClickHandler
import app.shortcut.ShortcutDetailViewModel
import theme.ThemeColors

/**
 * Bottom sheet for one shortcut.
 */
class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {

    val binding by b_2.i0(this, ShortcutDetailBindingFunction.INSTANCE, BindingCallback(0))
    /**
     * Scoped to this sheet, whose arguments carry the shortcut id the view model reads.
     */
    val viewModel: ShortcutDetailViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds only while the superclass builds a BottomSheetDialog; any other dialog
        // type fails here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Show in an expanded state by default
            behavior.skipCollapsed = true
            // Forcing the expanded state up front means tall content opens fully instead of at the
            // peek height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps layout-change animations inside the container so parents of the sheet are not
        // animated as well.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        // Set tints
        binding.more.setLinkTextColor(ThemeColors.linkColors())

        // Set click listeners
        binding.close.setOnClickListener(ShortcutDetailClickHandler(this, 0))
        binding.share.apply {
            setIconTint(ThemeColors.primaryColors())
            setTextColor(ThemeColors.buttonTextColors())
            // The share and close buttons reuse one click handler type, told apart by the second
            // argument.
            setOnClickListener(ShortcutDetailClickHandler(this@ShortcutDetailBottomSheetFragment, 1))
        }
        binding.actionButton.setOnClickListener(ShortcutDetailClickHandler(this, 2))

        // Set tint for indeterminate progress indicator
        binding.loading.indeterminateTintList = ThemeColors.primaryColors()

        // Collect the shortcut
        b_2.O(viewModel.shortcut, viewLifecycleOwner, FragmentCollector(22, this))

        // Hook into view model data
        viewModel.data.observe(viewLifecycleOwner, FragmentObserver(27, this))
    }
}
