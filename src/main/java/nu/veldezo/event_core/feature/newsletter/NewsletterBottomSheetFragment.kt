/*
 * Shows a full-height bottom sheet inviting the user to sign up for the newsletter, with a title
 * that depends on whether it was opened from the profile. When its view is created, it logs a
 * popup-view analytics event and stores a remind-later time 24 hours ahead in the default
 * preferences. The sign-up button asks NewsletterViewModel to turn on push newsletters. The sheet
 * closes on a true signUpSuccess or on the close button, while apiError and actionsError each
 * raise an alert dialog.
 */
package nu.veldezo.event_core.feature.newsletter

import analytics.EventData
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import dates.DateFormatter
import java.time.ZonedDateTime
import newsletter.NewsletterBottomSheetFragmentArgs
import app.newsletter.NewsletterViewModel
import nu.veldezo.event_core.databinding.FragmentNewsletterBottomSheetBinding
import app.prefs.AppPreferences
import theme.ThemeColors

@AndroidEntryPoint
class NewsletterBottomSheetFragment : Hilt_NewsletterBottomSheetFragment() {

    val binding by b_2.i0(this, FragmentNewsletterBottomSheetBinding::bind) {}
    val viewModel: NewsletterViewModel by viewModels()
    private val args: NewsletterBottomSheetFragmentArgs by navArgs()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Force full screen bottom sheet
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analytics.tracker.log(AnalyticsEvent("newsletter_popupview", EventData()))

        // Remind the user a day later
        val remindLaterTime = ZonedDateTime.now().plusHours(24L)
        AppPreferences.defaultPreferences.edit {
            b_2.W(this, "newsletter_remind_later_time" to DateFormatter.toEpochMillis(remindLaterTime))
        }

        // Apply layout transition to the entire constraint layout to avoid some flickering
        binding.containerLayout.layoutTransition.setAnimateParentHierarchy(false)

        binding.title.text = if (args.fromProfile) {
            getString(R.string.newsletter_sign_up_from_profile)
        } else {
            getString(R.string.newsletter_title)
        }

        binding.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.signUpBtn.apply {
            setTextColor(ThemeColors.primaryColor())
            setOnClickListener {
                viewModel.updateNewsletterSettings(pushNewsletter = true)
            }
        }

        viewModel.signUpSuccess.observe(viewLifecycleOwner) { success ->
            if (success) {
                dismiss()
            }
        }

        // Error handling
        b_2.P(viewModel.apiError, viewLifecycleOwner) {
            // OK has no listener, so it only closes the alert and the sheet stays open for another
            // try.
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.error_read_message)
                .setPositiveButton(R.string.action_ok, null).show()
        }
        viewModel.actionsError.observe(viewLifecycleOwner) {
            MaterialAlertDialogBuilder(requireContext())
                .setMessage(R.string.field_error_incomplete_fields)
                .setPositiveButton(R.string.action_ok, null)
                .show()
        }
    }

    // dismiss() under the name the switch ActionDispatcher calls
    fun i() = dismiss()
}
