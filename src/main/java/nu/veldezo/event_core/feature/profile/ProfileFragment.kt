/*
 * Runs the profile screen: it builds its view binding, a fragment-scoped ProfileViewModel and an
 * activity-scoped StartupViewModel, then in onViewCreated attaches handlers to the view model's
 * streams. Four LiveData streams get a ProfileObserver each, and ten state streams get a
 * ProfileActionObserver each, all tied to the view lifecycle. Every handler receives the fragment
 * itself and reaches back through the alias properties for the activity view model, navigation and
 * the two activity-result launchers.
 */
package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.d0_2
import androidx.fragment.app.viewModels
import app.callbacks.DispatchLambda
import config.ConfigStore
import app.event.tasks.StartupViewModel
import nu.veldezo.event_core.databinding.FragmentProfileBinding
import app.profile2.ProfileBindingFunction
import profile.ProfileObserver
import profile.ProfileResultCallback
import app.profile2.ProfileActionObserver
import app.profile2.ProfileViewModel
import theme.ThemeColors

class ProfileFragment : Hilt_ProfileFragment() {

    val binding: FragmentProfileBinding by b_2.i0(this, ProfileBindingFunction, DispatchLambda(0))

    val viewModel: ProfileViewModel by viewModels()

    /**
     * This holds the Lazy, not the view model, so startupViewModel hands out the Lazy too and its
     * readers must call value to get the instance.
     */
    internal val eventViewModel: Lazy<StartupViewModel> = activityViewModels()

    // The activity-scoped view model and the navigation under the names the handlers read.
    val startupViewModel get() = eventViewModel

    /**
     * NavHostFragment.findNavController looks the controller up on every call and throws
     * IllegalStateException when the fragment is not hosted under a navigation host, so call it
     * only while the fragment is attached.
     */
    fun navController() = androidx.navigation.fragment.NavHostFragment.findNavController(this)

    /**
     * The name says binding, but this returns the NavController, looked up afresh on each read.
     */
    val indicatorBinding get() = navController()

    // The launchers under the names the action observer reads (registration, sign-in).
    val registerLauncher get() = pictureLauncher
    val loginLauncher get() = permissionLauncher

    // Resolved lazily on first access
    val configStore: ConfigStore by g_2.K(this)

    /**
     * Both launchers are registered in field initializers, during construction, because the
     * activity-result API only accepts registration before the fragment is created. They differ
     * only in the index passed to ProfileResultCallback, 0 here and 1 below.
     */
    val pictureLauncher = registerForActivityResult(d0_2<android.content.Intent, Any?>(4), ProfileResultCallback(this, 0))

    val permissionLauncher = registerForActivityResult(d0_2<android.content.Intent, Any?>(4), ProfileResultCallback(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressBar.indeterminateTintList = ThemeColors.tintList()

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // view recreated from the back stack does not collect duplicates.
        viewModel.signedIn.observe(viewLifecycleOwner, ProfileObserver(this, 0))
        viewModel.onboardingPart.observe(viewLifecycleOwner, ProfileObserver(this, 1))
        viewModel.finishOnboarding.observe(viewLifecycleOwner, ProfileObserver(this, 2))
        viewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this, 3))

        // Each stream is paired with its own ProfileActionObserver index, 0 through 9 in the order
        // listed, so moving a line must keep its index with its stream.
        b_2.N(viewModel.linkedAccountState, viewLifecycleOwner, ProfileActionObserver(this, 0))
        b_2.N(viewModel.navigationState, viewLifecycleOwner, ProfileActionObserver(this, 1))
        b_2.N(viewModel.logoutState, viewLifecycleOwner, ProfileActionObserver(this, 2))
        b_2.N(viewModel.refreshState, viewLifecycleOwner, ProfileActionObserver(this, 3))
        b_2.N(viewModel.errorState, viewLifecycleOwner, ProfileActionObserver(this, 4))
        b_2.N(viewModel.scrollState, viewLifecycleOwner, ProfileActionObserver(this, 5))
        b_2.N(viewModel.participantState, viewLifecycleOwner, ProfileActionObserver(this, 6))
        b_2.N(viewModel.qrCodeState, viewLifecycleOwner, ProfileActionObserver(this, 7))
        b_2.N(viewModel.connectStartState, viewLifecycleOwner, ProfileActionObserver(this, 8))
        b_2.N(viewModel.settingsState, viewLifecycleOwner, ProfileActionObserver(this, 9))
    }

}
