/*
 * Shows a bottom sheet where the user edits a start number. Text edits and taps on close and
 * confirm are passed to StartNumberViewModel, and the LiveData it publishes is drawn back onto the
 * views. The profile from the activity-scoped StartupViewModel is relayed into the sheet's view
 * model, so the sheet shares profile state with its host activity. All observers use
 * viewLifecycleOwner, so they stop when the sheet's view is destroyed even if the fragment lives
 * on.
 */
package nu.veldezo.event_core.feature.profile.start_number

import analytics.AnalyticsParams
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.event.tasks.StartupViewModel
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import app.profile.startnumber2.StartNumberBottomSheetArgs
import app.profile.startnumber2.StartNumberViewModel
import theme.ThemeColors

class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment() {
    internal val binding by b_2.i0(this, FragmentProfileStartNumberBottomSheetBinding::bind) { }
    internal val viewModel: StartNumberViewModel by viewModels()
    private val eventViewModel: StartupViewModel by activityViewModels()
    private val fragmentLazy = g_2.K(this)
    internal val args by navArgs<StartNumberBottomSheetArgs>()
    lateinit var shakeAnimation: Animation

    /**
     * The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead of
     * stopping at a peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every onViewCreated, so each time the view is recreated the event is sent
        // again.
        viewModel.analyticsRepository.tracker.track(AnalyticsEvent("connect_start_number_view", AnalyticsParams(null, 3)))

        // Animation is turned off for parent hierarchies so that swapping the progress bar and
        // action row animates only inside these containers, not the sheet around them.
        binding.layout.layoutTransition.setAnimateParentHierarchy(false)
        binding.nextActionLayout.layoutTransition.setAnimateParentHierarchy(false)
        (binding.phoneNumber.container as FrameLayout).layoutTransition.setAnimateParentHierarchy(false)

        // This must be assigned before the error observer below can fire, because that observer
        // reads this lateinit field.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.progressBar.indeterminateTintList = ThemeColors.accentTint()
        c_2.H(binding.phoneNumber.input as AppCompatEditText) { text ->
            viewModel.onStartNumberChanged(text)
        }

        binding.close.apply {
            setOnClickListener {
                viewModel.onCloseClicked()
            }
        }

        binding.actionButton.apply {
            setTextColor(ThemeColors.buttonTextColor())
            setOnClickListener {
                viewModel.onConfirmClicked()
            }
        }

        // This sets the idle state, with the action row showing, until isLoading emits.
        binding.progressBar.visibility = View.GONE
        binding.nextActionLayout.visibility = View.VISIBLE

        // Each profile emitted by the activity-scoped view model is forwarded to the sheet's own
        // view model.
        eventViewModel.profile.observe(viewLifecycleOwner) { profile ->
            viewModel.onProfileChanged(profile)
        }

        b_2.P(viewModel.dismissEvent, viewLifecycleOwner) {
            dismiss()
        }

        // Exactly one of the progress bar and the action row is visible at a time.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding.nextActionLayout.visibility = if (isLoading) View.GONE else View.VISIBLE
        }

        // The error value is ignored, and every emission only shakes the input container.
        viewModel.error.observe(viewLifecycleOwner) {
            binding.phoneNumber.container.startAnimation(shakeAnimation)
        }

        viewModel.startNumber.observe(viewLifecycleOwner) { startNumber ->
            (binding.phoneNumber.input as AppCompatEditText).setText(startNumber)
        }

        // The button's enabled state comes entirely from the view model and is not derived from
        // the text here.
        viewModel.isConfirmEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.actionButton.isEnabled = isEnabled
        }
    }
}
