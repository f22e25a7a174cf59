/*
 * Sets up the screen for changing a password. It tints the icons of the password and confirmation
 * fields and attaches click and text callbacks. It then observes the profile ViewModel's loading
 * flag, both password values and its event stream against the view lifecycle. Unlike the name and
 * role screens, it uses no second ViewModel.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import androidx.lifecycle.ViewModelLazy
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.node.M_2
import androidx.core.view.ViewCompat
import bindingcallbacks.BindingCallbackGroup
import collectors.CollectorGroup
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsEditProfilePasswordBinding
import editpassword.PasswordFragmentCallback
import editpassword.PasswordFragmentClickListener
import app.profile3.ProfileViewModel as EditProfileViewModel
import insets.InsetsListenerGroup
import navgraph.NavGraphEntryProducer
import app.onboarding2.ScopedLambda as OwnerProducerGroup
import theme.ThemeColors

@AndroidEntryPoint
class SettingsEditProfilePasswordFragment : Hilt_SettingsEditProfilePasswordFragment() {

    val binding: FragmentSettingsEditProfilePasswordBinding by b_2.i0(
        this,
        FragmentSettingsEditProfilePasswordBinding::bind,
        BindingCallbackGroup(0)
    )

    // Scoped to a store owner that is resolved lazily
    val viewModel: EditProfileViewModel by run {
        // owner is lazy, so it is resolved once and shared by the store, extras and factory
        // producers below; nothing is created until viewModel is first read.
        val owner = lazy(OwnerProducerGroup(2, this))
        val storeProducer = NavGraphEntryProducer(owner, 6)
        val extrasProducer = NavGraphEntryProducer(owner, 7)
        val factoryProducer = M_2(25, this, owner)
        ViewModelLazy(EditProfileViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    internal val navController by g_2.K(this)

    /**
     * Everything here is registered again on each new view, and observers bound to
     * viewLifecycleOwner are dropped when that view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Listen for window insets changes
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListenerGroup(27, this))

        binding.appBar.setOnClickListener(PasswordFragmentClickListener(this, 0))

        // Each field's icon tint is set before its text callback is attached.
        binding.fieldPassword.setIconTint(ThemeColors.iconTint())
        // The password and confirmation fields pair text callbacks 0 and 1 with observers 3 and 4
        // of the same class further down.
        c_2.H(binding.fieldPassword.editText, PasswordFragmentCallback(this, 0))
        binding.fieldPasswordConfirm.setIconTint(ThemeColors.iconTint())
        c_2.H(binding.fieldPasswordConfirm.editText, PasswordFragmentCallback(this, 1))

        binding.save.setOnClickListener(PasswordFragmentClickListener(this, 1))

        // Set loading color
        binding.loader.indeterminateTintList = ThemeColors.progressTint()

        // Once the view is started, LiveData hands these observers the current isLoading, password
        // and passwordConfirm values, so the fields are filled on every view recreation.
        viewModel.isLoading.observe(viewLifecycleOwner, PasswordFragmentCallback(this, 2))
        viewModel.password.observe(viewLifecycleOwner, PasswordFragmentCallback(this, 3))
        viewModel.passwordConfirm.observe(viewLifecycleOwner, PasswordFragmentCallback(this, 4))

        b_2.P(viewModel.events, viewLifecycleOwner, CollectorGroup(19, this))

    }

}
