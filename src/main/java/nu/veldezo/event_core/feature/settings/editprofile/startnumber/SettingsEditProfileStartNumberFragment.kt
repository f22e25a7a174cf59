/*
 * Builds the settings screen for editing a start number. It wires up window insets, a shake
 * animation, back, cancel and confirm buttons, and a callback on the input field. It then
 * subscribes to this screen's view model and to a startup view model shared with the activity.
 * Each listener or observer is a small object built from the fragment plus an integer, and within
 * one class only that integer differs between registrations. Every subscription is tied to
 * viewLifecycleOwner, so each new view registers its own set.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.y0_2
import app.timeline.FragmentObserver
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import insets.FragmentInsetsListener
import app.event.tasks.StartupViewModel
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileStartNumberBinding
import app.profile.startnumber2.StartNumberViewModel as SettingsEditProfileStartNumberViewModel
import startnumber.StartNumberCallback
import startnumber.StartNumberClickListener
import state.FragmentStateObserver
import theme.ThemeColors
import viewbinding.ViewBindingCallback

class SettingsEditProfileStartNumberFragment : Hilt_SettingsEditProfileStartNumberFragment() {

    val binding: FragmentSettingsEditProfileStartNumberBinding by b_2.i0(
        this,
        FragmentSettingsEditProfileStartNumberBinding::bind,
        ViewBindingCallback(0),
    )
    /**
     * Scoped to this fragment, so it lives as long as the fragment rather than its view.
     */
    val viewModel: SettingsEditProfileStartNumberViewModel by viewModels()
    /**
     * Comes from the hosting activity, so its profile data is the same instance that other
     * fragments in that activity see.
     */
    private val sharedViewModel: StartupViewModel by activityViewModels()

    private val scope by g_2.K(this)

    /**
     * Stays null until onViewCreated loads it, so any handler that reads it must cope with null.
     * It is public so the callback objects can reach it.
     */
    var shakeAnimation: Animation? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FragmentInsetsListener(7, this))

        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        binding.backButton.setOnClickListener(StartNumberClickListener(this, 0))

        // The input's text callback uses StartNumberCallback index 5, because indices 0 to 4 are
        // taken by the view-model observers below.
        c_2.H(binding.input.editText, StartNumberCallback(this, 5))

        binding.cancelButton.setOnClickListener(StartNumberClickListener(this, 1))
        // The text colour and the progress tint come from ThemeColors at runtime instead of from
        // the layout.
        binding.confirmButton.setTextColor(ThemeColors.primary)
        binding.confirmButton.setOnClickListener(StartNumberClickListener(this, 2))
        binding.progress.indeterminateTintList = ThemeColors.accentOrPrimary

        sharedViewModel.profileLiveData.observe(viewLifecycleOwner, FragmentObserver(25, this))

        // This observer and the four below it wrap StartNumberCallback indices 0 to 4 in y0_2, all
        // with the same second argument of 23.
        viewModel.startNumberOutput.observe(viewLifecycleOwner, y0_2(StartNumberCallback(this, 0), 23))

        // Unlike the other streams, state is passed to b_2.P together with the lifecycle owner
        // rather than observed directly.
        b_2.P(viewModel.state, viewLifecycleOwner, FragmentStateObserver(21, this))

        viewModel.loading.observe(viewLifecycleOwner, y0_2(StartNumberCallback(this, 1), 23))

        viewModel.canConfirm.observe(viewLifecycleOwner, y0_2(StartNumberCallback(this, 2), 23))

        viewModel.closedInput.observe(viewLifecycleOwner, y0_2(StartNumberCallback(this, 3), 23))

        viewModel.settingsLoading.observe(viewLifecycleOwner, y0_2(StartNumberCallback(this, 4), 23))
    }

}
