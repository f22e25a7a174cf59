/*
 * Sets up the screen for editing a first and last name. Click callbacks go on the app bar and save
 * button, and text callbacks go on both name fields. It then observes the profile ViewModel's
 * loading flag, name values and event stream, plus a selected user from a second ViewModel. Both
 * ViewModels come from ViewModelLazy, so neither exists until onViewCreated first reads it.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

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
import databinding.FragmentSettingsEditProfileNameBinding
import editname.NameFragmentCallback
import editname.NameFragmentClickListener
import editname.NameFragmentProducer
import app.profile3.ProfileViewModel as EditProfileViewModel
import insets.InsetsListenerGroup
import navgraph.NavGraphEntryProducer
import observers.ObserverGroup
import app.event.tasks.StartupViewModel as SharedViewModel
import theme.ThemeColors

@AndroidEntryPoint
class SettingsEditProfileNameFragment : Hilt_SettingsEditProfileNameFragment() {

    /**
     * The binding is produced through FragmentSettingsEditProfileNameBinding::bind, which takes an
     * already inflated View, so it can only be built once the fragment has a view.
     */
    val binding: FragmentSettingsEditProfileNameBinding by b_2.i0(
        this,
        FragmentSettingsEditProfileNameBinding::bind,
        BindingCallbackGroup(0)
    )

    // Scoped to a store owner that is resolved lazily
    val viewModel: EditProfileViewModel by run {
        // owner is a Kotlin lazy, so the store, extras and factory producers below all share one
        // owner that is resolved on first need and then reused.
        val owner = lazy(NameFragmentProducer(this, 3))
        val storeProducer = NavGraphEntryProducer(owner, 2)
        val extrasProducer = NavGraphEntryProducer(owner, 3)
        val factoryProducer = M_2(22, this, owner)
        // The run block executes when the fragment is constructed and builds only the
        // ViewModelLazy; the producers are invoked when viewModel is first read, and the instance
        // is cached after that.
        ViewModelLazy(EditProfileViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    /**
     * This ViewModel has no shared lazy owner: store, extras and factory each come from a separate
     * producer built directly on this fragment.
     */
    private val sharedViewModel: SharedViewModel by run {
        val storeProducer = NameFragmentProducer(this, 0)
        val extrasProducer = NameFragmentProducer(this, 1)
        val factoryProducer = NameFragmentProducer(this, 2)
        ViewModelLazy(SharedViewModel::class, storeProducer as () -> androidx.lifecycle.ViewModelStore, factoryProducer as () -> androidx.lifecycle.ViewModelProvider.Factory, extrasProducer as () -> androidx.lifecycle.viewmodel.CreationExtras)
    }

    internal val navController by g_2.K(this)

    /**
     * Runs each time a view is created, so every listener and observer here is registered once per
     * view; tying observers to viewLifecycleOwner removes them with that view, so a recreated view
     * does not collect duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Listen for window insets changes
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListenerGroup(25, this))

        // The app bar and save button use the same listener class, told apart only by the
        // arguments 0 and 1.
        binding.appBar.setOnClickListener(NameFragmentClickListener(this, 0))

        // The first and last name fields get callback arguments 3 and 4, while arguments 1 and 2
        // of the same class observe firstName and lastName below.
        c_2.H(binding.fieldFirstNameLayout.editText, NameFragmentCallback(this, 3))
        c_2.H(binding.fieldLastNameLayout.editText, NameFragmentCallback(this, 4))

        binding.save.setOnClickListener(NameFragmentClickListener(this, 1))

        // Set loading color
        binding.loader.indeterminateTintList = ThemeColors.progressTint()

        // LiveData delivers its current value once the view lifecycle is at least started, so
        // these observers also set the initial loading and name state, not only later changes.
        viewModel.isLoading.observe(viewLifecycleOwner, NameFragmentCallback(this, 0))
        viewModel.firstName.observe(viewLifecycleOwner, NameFragmentCallback(this, 1))
        viewModel.lastName.observe(viewLifecycleOwner, NameFragmentCallback(this, 2))

        b_2.P(viewModel.events, viewLifecycleOwner, CollectorGroup(18, this))

        // selectedUser is the only value this screen reads from sharedViewModel.
        sharedViewModel.selectedUser.observe(viewLifecycleOwner, ObserverGroup(23, this))

    }

}
