/*
 * Runs a PIN-code settings screen. Taps on a keypad of ten digit buttons and two extra pad views
 * go to listeners that hold the fragment. Observers on the screen's view model and on the
 * activity-shared startup view model drive the UI. PinCodeClickListener indices 0 to 2 tell apart
 * the back button and the two pad views, and PinCodeCallback indices 0 to 2 tell apart the three
 * wrapped observers.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.y0_2
import app.timeline.FragmentObserver
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import insets.FragmentInsetsListener
import tracking.ActionClickListener as ViewClickListener
import app.event.tasks.StartupViewModel
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import pincode.PinCodeCallback
import app.settings.pincode.SettingsPinCodeClickListener as PinCodeClickListener
import app.settings.pincode.PinCodeObserver
import app.settings.pincode.PinCodeViewModel as SettingsPinCodeViewModel
import theme.ThemeColors
import viewbinding.ViewBindingCallback

class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment() {

    val binding: FragmentSettingsPinCodeBinding by b_2.i0(
        this,
        FragmentSettingsPinCodeBinding::bind,
        ViewBindingCallback(0),
    )
    val viewModel: SettingsPinCodeViewModel by viewModels()
    private val sharedViewModel: StartupViewModel by activityViewModels()

    internal val scope by g_2.K(this)

    /**
     * Null until onViewCreated loads it, so readers must handle null.
     */
    var shakeAnimation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FragmentInsetsListener(11, this))

        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.progress.indeterminateTintList = ThemeColors.accentOrPrimary
        binding.backButton.setOnClickListener(PinCodeClickListener(this, 0))

        val pad = binding.pad
        pad.thirdView.apply {
            // The view is hidden but still gets its listener (index 1), so it responds if it is
            // made visible later.
            isGone = true
            setOnClickListener(PinCodeClickListener(this@SettingsPinCodeFragment, 1))
        }
        pad.secondView.setOnClickListener(PinCodeClickListener(this, 2))

        // Digit buttons in the pad are tagged "digit0".."digit9"
        val layoutView: View = pad.layoutView
        // The list runs from digit9 down to digit0. Every one of the ten tags must exist in the
        // layout: findViewWithTag returns null for a missing tag, and setting a listener on that
        // null would throw.
        val digitButtons = (9 downTo 0).map { layoutView.findViewWithTag<TextView>("digit$it") }
        // Each listener is given the button it belongs to, so the handler receives the exact view
        // that was tapped.
        digitButtons.forEach { button ->
            button.setOnClickListener(ViewClickListener(21, this, button))
        }

        // The pinSavedLiveData, status and pin streams share one wrapping, with PinCodeCallback
        // indices 0, 1 and 2 and a common second argument of 25.
        viewModel.pinSavedLiveData.observe(viewLifecycleOwner, y0_2(PinCodeCallback(this, 0), 25))
        sharedViewModel.profileLiveData.observe(viewLifecycleOwner, FragmentObserver(26, this))
        viewModel.status.observe(viewLifecycleOwner, y0_2(PinCodeCallback(this, 1), 25))

        // The mismatch signal (digits) and pinSaved go through b_2 helpers instead of observe, unlike the other streams.
        b_2.Q(viewModel.digits, viewLifecycleOwner, PinCodeObserver(this, 0))
        viewModel.pin.observe(viewLifecycleOwner, y0_2(PinCodeCallback(this, 2), 25))
        // pinSaved is a different member from pinSavedLiveData above, and each has its own
        // observer.
        b_2.P(viewModel.pinSaved, viewLifecycleOwner, PinCodeObserver(this, 1))
    }

}
