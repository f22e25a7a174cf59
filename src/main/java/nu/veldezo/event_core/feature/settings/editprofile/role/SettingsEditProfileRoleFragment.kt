/*
 * Sets up the screen for choosing a role. It logs a view event, wires the app bar, save button and
 * three role toggles, and observes the profile ViewModel's loading flag, role event, event stream
 * and current role. It also observes a selected user from a second ViewModel. selectToggle keeps
 * the toggles in toggleContainer to a single checked one, provided the toggle it is given lives in
 * that container.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import androidx.lifecycle.ViewModelLazy
import analytics.AnalyticsParams
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.node.M_2
import androidx.core.view.ViewCompat
import androidx.core.view.forEach
import bindingcallbacks.BindingCallbackGroup
import collectors.CollectorGroup
import app.analytics.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSettingsEditProfileRoleBinding
import app.profile3.ProfileViewModel as EditProfileViewModel
import editrole.RoleFragmentClickListener
import editrole.RoleFragmentObserver
import app.settings.editrole.RoleLoadingObserver
import app.settings.editrole.RoleOwnerStoreProvider
import navgraph.NavGraphEntryProducer
import nu.veldezo.event_core.components.RoleToggle
import app.event.tasks.StartupViewModel as SharedViewModel
import theme.ThemeColors
import windowinsets.WindowInsetsListenerGroup

@AndroidEntryPoint
class SettingsEditProfileRoleFragment : Hilt_SettingsEditProfileRoleFragment() {

    val binding: FragmentSettingsEditProfileRoleBinding by b_2.i0(
        this,
        FragmentSettingsEditProfileRoleBinding::bind,
        BindingCallbackGroup(0)
    )

    // Scoped to a store owner that is resolved lazily
    val viewModel: EditProfileViewModel by run {
        // owner is a Kotlin lazy shared by the store, extras and factory producers, so it is
        // resolved once, on the first read of viewModel.
        val owner = lazy(RoleOwnerStoreProvider(this, 3))
        val storeProducer = NavGraphEntryProducer(owner, 12)
        val extrasProducer = NavGraphEntryProducer(owner, 13)
        val factoryProducer = M_2(28, this, owner)
        ViewModelLazy(EditProfileViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    /**
     * Store, extras and factory each come from their own RoleOwnerStoreProvider with arguments 0,
     * 1 and 2, with no shared owner.
     */
    private val sharedViewModel: SharedViewModel by run {
        val storeProducer = RoleOwnerStoreProvider(this, 0)
        val extrasProducer = RoleOwnerStoreProvider(this, 1)
        val factoryProducer = RoleOwnerStoreProvider(this, 2)
        ViewModelLazy(SharedViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    internal val navController by g_2.K(this)

    /**
     * The analytics event is tracked on every view creation, so a view rebuilt after a
     * configuration change or a return from the back stack logs role_selection_view again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Log analytics event
        viewModel.analytics.tracker.track(AnalyticsEvent("role_selection_view", AnalyticsParams(null, 3)))

        // Listen for window insets changes
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, WindowInsetsListenerGroup(3, this))

        // The app bar and save button share RoleFragmentClickListener with arguments 0 and 1; the
        // three toggles below use 2, 3 and 4.
        binding.appBar.setOnClickListener(RoleFragmentClickListener(this, 0))
        binding.save.setOnClickListener(RoleFragmentClickListener(this, 1))

        // Set loading color
        binding.loader.indeterminateTintList = ThemeColors.progressTint()

        (binding.options.contributor as RoleToggle).setOnClickListener(RoleFragmentClickListener(this, 2))
        (binding.options.volunteer as RoleToggle).setOnClickListener(RoleFragmentClickListener(this, 3))
        (binding.options.participant as RoleToggle).setOnClickListener(RoleFragmentClickListener(this, 4))

        // isLoading and roleEvent share RoleLoadingObserver (0 and 1), while role and selectedUser
        // use RoleFragmentObserver (0 and 1).
        viewModel.isLoading.observe(viewLifecycleOwner, RoleLoadingObserver(this, 0))
        viewModel.roleEvent.observe(viewLifecycleOwner, RoleLoadingObserver(this, 1))

        b_2.P(viewModel.events, viewLifecycleOwner, CollectorGroup(20, this))

        // All observers are bound to viewLifecycleOwner, so they receive the current value once
        // the view is started and are removed when the view is destroyed.
        viewModel.role.observe(viewLifecycleOwner, RoleFragmentObserver(this, 0))

        sharedViewModel.selectedUser.observe(viewLifecycleOwner, RoleFragmentObserver(this, 1))

    }

    // Unchecks every role toggle, then checks the given one
    fun selectToggle(toggle: RoleToggle) {
        (binding.options.toggleContainer as LinearLayout).forEach {
            // Only children that are RoleToggle instances are unchecked; any other view in the
            // container is left unchanged.
            if (it is RoleToggle) it.isChecked = false
        }
        // Checking after the loop keeps the chosen toggle checked. For example, if contributor is
        // checked, selectToggle(volunteer) clears all three and then checks volunteer, leaving one
        // checked. A toggle outside toggleContainer is still checked while every toggle inside is
        // cleared.
        toggle.isChecked = true
    }

}
