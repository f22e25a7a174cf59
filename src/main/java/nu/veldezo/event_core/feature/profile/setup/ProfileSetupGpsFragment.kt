/*
 * Shows one page of the profile setup pager that tracks two location flags: whether device
 * location is switched on and whether fine-location permission is granted. Both flags live in this
 * page's own StartNumberViewModel, while the setup-wide ProfileRoleViewModel is reached through a
 * ViewModelLazy bound to a lazily resolved owner. onResume re-reads both flags on each resume, so
 * changes the user makes in system settings show up on return. A launcher for multiple permission
 * requests is registered at construction.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.ViewModelLazy
import androidx.core.content.ContextCompat
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.callbacks.DispatchLambda
import app.text.EventIdMatcher
import n2.M_2
import nu.veldezo.event_core.databinding.FragmentProfileSetupGpsBinding
import app.functions.ActionPresenter
import app.profile.startnumber.GpsBindingFunction
import app.profile.startnumber.GpsFragmentProvider
import app.profile.startnumber.GpsPermissionListener
import app.profile.startnumber.ProfileRoleViewModel
import app.profile.startnumber.StartNumberViewModel
import app.profile.startnumber.ViewModelAccessor
import app.profile.startnumber.ViewModelFactoryProvider
import theme.ThemeColors
import app.timeline.ActionClickListener

class ProfileSetupGpsFragment : Hilt_ProfileSetupGpsFragment() {

    companion object {
        /** A page of the profile setup's pager; [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean = false) = ProfileSetupGpsFragment().apply {
            // When the default applies, the page is created with "extra_is_last_page" stored as
            // false.
            arguments = android.os.Bundle().apply { putBoolean("extra_is_last_page", isLastPage) }
        }
    }

    internal val binding: FragmentProfileSetupGpsBinding by b_2.i0(this, GpsBindingFunction, DispatchLambda(0))
    internal val gpsViewModel: StartNumberViewModel by viewModels()

    // View model whose store comes from a lazily resolved owner
    internal val setupViewModel: ProfileRoleViewModel by run {
        // Wrapping the owner in lazy defers its lookup until setupViewModel is first read, and all
        // three lambdas use that same owner.
        val owner = lazy(GpsFragmentProvider(this, 0))
        ViewModelLazy(
            ProfileRoleViewModel::class,
            ViewModelAccessor(owner, 0) as () -> androidx.lifecycle.ViewModelStore,
            ViewModelFactoryProvider(this, owner, 0) as () -> androidx.lifecycle.ViewModelProvider.Factory,
            ViewModelAccessor(owner, 1) as () -> androidx.lifecycle.viewmodel.CreationExtras
        )
    }

    /**
     * The launcher is registered in a field initializer because registration must happen before
     * the fragment is created; GpsPermissionListener receives the map of permission results.
     */
    internal val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), GpsPermissionListener(this))

    private val presenter by lazy(ActionPresenter(21, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Apply insets
        M_2.m(binding.root, GpsPermissionListener(this))

        binding.actionButton.run {
            setTextColor(ThemeColors.color())
            // Inside run, plain this is the button, so the fragment is passed with the labelled
            // this.
            setOnClickListener(ActionClickListener(10, this@ProfileSetupGpsFragment))
        }

        gpsViewModel.state.observe(viewLifecycleOwner, EventIdMatcher(21, this))
    }

    override fun onResume() {
        super.onResume()

        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // On API 28 and newer, a single compat call decides. On older versions, either provider
        // counts: with GPS off and network location on, isEnabled is true.
        val isEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            LocationManagerCompat.isLocationEnabled(locationManager)
        } else {
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        // Only publish changed values
        if (isEnabled != gpsViewModel.locationEnabled.value) {
            // A LiveData with no value yet reads null, which differs from both true and false, so
            // the first resume always publishes. After that, a value is set only when it changes,
            // which spares observers repeated identical emissions.
            gpsViewModel.locationEnabled.value = isEnabled
        }

        // Only ACCESS_FINE_LOCATION is checked, so a grant of coarse location alone yields false
        // here.
        val permissionGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        if (permissionGranted != gpsViewModel.permissionGranted.value) {
            // This follows the same rule as locationEnabled: the first resume always publishes,
            // and later resumes publish only a changed value.
            gpsViewModel.permissionGranted.value = permissionGranted
        }
    }
    // The setup's shared view model and the page flag ("extra_is_last_page"), under the names
    // the step's action button (app.timeline.ActionClickListener kind 10) reads.
    internal val viewModel: ProfileRoleViewModel get() = setupViewModel
    internal val isFromSettings: Boolean get() = presenter as Boolean
}
