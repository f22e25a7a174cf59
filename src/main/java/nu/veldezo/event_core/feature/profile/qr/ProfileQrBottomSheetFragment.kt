/*
 * Shows the profile QR sheet as a bottom sheet that opens fully expanded and never rests
 * collapsed. On view creation it logs a "show_qr_view" analytics event and installs inset
 * listeners on the root and the inset container. It tints the four images, the action button and
 * the progress bar with the theme colour, and wires the two buttons to ProfileQrClickListener
 * indices 0 and 1. After that, rendering follows two view-lifecycle observations: the
 * activity-shared event state and the sheet's own view model state.
 */
package nu.veldezo.event_core.feature.profile.qr

import analytics.EventParams
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.callbacks.DispatchLambda
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.ConfigStore
import app.event.tasks.StartupViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog as d_2
import app.text.EventIdMatcher
import insets.WindowInsetsListener
import app.dispatch.ListenerDispatcher
import n2.M_2
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import app.profile.qr.ProfileQrBindingFunction
import app.profile.qr.ProfileQrClickListener
import app.profile.qr.ProfileQrViewModel
import theme.ThemeColors
import app.timeline.FragmentObserver as TimelineObserver

class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    internal val binding: FragmentProfileQrBottomSheetBinding by b_2.i0(this, ProfileQrBindingFunction, DispatchLambda(0))
    internal val viewModel: ProfileQrViewModel by viewModels()
    internal val eventViewModel: StartupViewModel by activityViewModels()

    // Resolved lazily on first access
    private val configStore: ConfigStore by g_2.K(this)

    /** The sheet's navigation controller, as the button listeners name it. */
    val fragmentScope: ConfigStore get() = configStore

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast relies on the superclass producing a BottomSheetDialog; any other dialog type
        // would throw ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as d_2
        // With skipCollapsed set, dragging the expanded sheet down hides it outright instead of
        // stopping at the peek height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED // Always open as expanded
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs on every view creation, so a view rebuilt after a configuration change logs
        // the event again.
        viewModel.analytics.tracker.log(AnalyticsEvent("show_qr_view", EventParams(null, 3)))

        // Layout changes don't animate the parent hierarchy
        binding.transitionContainer.layoutTransition.setAnimateParentHierarchy(false)

        // Apply insets
        M_2.m(binding.root, WindowInsetsListener(21, this))

        M_2.m(binding.insetContainer, ListenerDispatcher(12))

        binding.thirdImage.imageTintList = ThemeColors.tintList()
        binding.fourthImage.imageTintList = ThemeColors.tintList()
        binding.firstImage.imageTintList = ThemeColors.tintList()
        binding.secondImage.imageTintList = ThemeColors.tintList()

        binding.actionButton.run {
            setIconTint(ThemeColors.tintList())
            setTextColor(ThemeColors.color())
            // Inside run, plain this is the button, so the fragment has to be passed with the
            // labelled this; the secondary button below sits outside run and can pass this
            // directly.
            setOnClickListener(ProfileQrClickListener(this@ProfileQrBottomSheetFragment, 0))
        }

        binding.secondaryButton.setOnClickListener(ProfileQrClickListener(this, 1))

        binding.progressBar.indeterminateTintList = ThemeColors.tintList()

        // The event state is observed from the activity-scoped model, so changes made on other
        // screens also reach this sheet while its view exists.
        eventViewModel.eventState.observe(viewLifecycleOwner, TimelineObserver(9, this))

        viewModel.state.observe(viewLifecycleOwner, EventIdMatcher(20, this))
    }
}
