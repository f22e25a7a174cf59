/*
 * Sets up the appearance settings screen once its view exists. It attaches an insets listener to
 * the root, a click listener to each of two buttons, and a theme tint to the action button. It
 * then observes the view model's appearance for as long as the view lives. Every listener gets the
 * fragment itself, so they reach its binding, view model and navigation through it.
 */
package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.viewModels
import app.settings.appearance.AppearanceClickListener
import app.settings.appearance.AppearanceMenuListener as AppearanceInsetsListener
import app.settings.appearance.AppearanceViewModel
import app.settings.appearance.SettingsAppearanceBinder
import bindings.BindingReleaseCallback
import fragmenthandlers.FragmentHandler
import insets.WindowInsetsHelper
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.databinding.FragmentSettingsAppearanceBinding
import chat2.FunctionDelegate
import theme.ThemeColors

class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment() {
    val binding: FragmentSettingsAppearanceBinding by b_2.i0(this, SettingsAppearanceBinder::bind, BindingReleaseCallback(0))

    internal val viewModel: AppearanceViewModel by viewModels()

    internal val navController by g_2.K(this)

    /**
     * Holds every AppAppearance constant in declaration order. Enum values() builds a new array on
     * each call, so keeping it here gives one shared copy per fragment.
     */
    val appearances = AppAppearance.values()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.root, AppearanceInsetsListener(this))

        // Both buttons use the same listener class and differ only in its second argument.
        binding.appearanceButton.setOnClickListener(AppearanceClickListener(this, 0))
        binding.actionButton.iconTint = ThemeColors.iconTint()
        binding.actionButton.setOnClickListener(AppearanceClickListener(this, 1))

        // Tying the observer to viewLifecycleOwner ends delivery when the view is destroyed, so
        // updates never arrive while the binding is released.
        viewModel.appearance.observe(viewLifecycleOwner, FunctionDelegate(FragmentHandler(3, this), 22)) // Kind 22 takes any function (27 casts to the chat's ImageCallback)
    }
}
