/*
 * Shows contact details in a bottom sheet that opens fully expanded. On view creation it logs a
 * "contact_view" analytics event when settings and analytics are present. It applies theme colors
 * to the link text, icons and spinner. It then attaches two observers to the same contactState:
 * one toggles the spinner, and a FragmentObserver built with this fragment receives the same
 * states.
 */
package nu.veldezo.event_core.feature.contact

import app.timeline.FragmentObserver
import analytics.EventProperties
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import contact.ContactViewModel
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentContactBottomSheetBinding
import theme.ThemeColors

@AndroidEntryPoint
class ContactBottomSheetFragment : Hilt_ContactBottomSheetFragment() {

    val binding by b_2.i0(this, FragmentContactBottomSheetBinding::bind) {}

    private val viewModel: ContactViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog, otherwise it throws
        // ClassCastException.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Skip the collapsed state
        dialog.behavior.skipCollapsed = true

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ?. chain skips tracking when settings or its analytics is null.
        viewModel.settings?.analytics?.track(AnalyticsEvent("contact_view", EventProperties(null, 3)))

        binding.container.layoutTransition.setAnimateParentHierarchy(false)
        binding.linkText.setLinkTextColor(ThemeColors.linkTextColor())
        binding.emailIcon.imageTintList = ThemeColors.tint()
        binding.phoneIcon.imageTintList = ThemeColors.tint()
        binding.progressBar.indeterminateTintList = ThemeColors.tint()

        viewModel.contactState.observe(viewLifecycleOwner) { contactInfo ->
            binding.progressBar.isVisible = contactInfo == null
        }
        // The contact details are filled by the contact info observer
        viewModel.contactState.observe(viewLifecycleOwner, FragmentObserver(8, this))
    }
}
