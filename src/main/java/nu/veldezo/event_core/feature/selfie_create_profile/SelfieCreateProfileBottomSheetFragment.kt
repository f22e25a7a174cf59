/*
 * Shows a bottom sheet that asks the user to create a profile and opens it fully expanded. It
 * shares the activity-scoped StartupViewModel. Once that view model's profile LiveData holds a
 * non-null profile, the sheet closes itself. The button only dismisses the sheet.
 */
package nu.veldezo.event_core.feature.selfie_create_profile

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentSelfieCreateProfileBottomSheetBinding
import app.event.tasks.StartupViewModel
import nu.veldezo.event_core.util.lazyNavController as navControllerLazy
import nu.veldezo.event_core.util.viewBinding
import app.theme.ThemeColors
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelfieCreateProfileBottomSheetFragment : Hilt_SelfieCreateProfileBottomSheetFragment() {

    private val binding by viewBinding(FragmentSelfieCreateProfileBottomSheetBinding::bind)
    private val viewModel by activityViewModels<StartupViewModel>()
    val navController by navControllerLazy()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also { dialog ->
            (dialog as BottomSheetDialog).let { bsd ->
                bsd.behavior.apply {
                    skipCollapsed = true
                    // Together with skipCollapsed, the sheet opens at full height, and hiding it
                    // skips the collapsed step.
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stops the container's layout transition from animating parent views when its children
        // change, so only the container itself animates.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.description.setLinkTextColor(ThemeColors.linkColor())
        binding.button.setTextColor(ThemeColors.buttonTextColor())
        binding.button.setOnClickListener {
            dismiss()
        }

        // A null profile leaves the sheet open. LiveData also delivers its current value on
        // observe, so a profile that already exists closes the sheet right after it opens.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                dismiss()
            }
        }
    }
}
