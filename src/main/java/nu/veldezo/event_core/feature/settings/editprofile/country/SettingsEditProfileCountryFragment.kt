/*
 * Lets the user choose a country while editing the profile. The country list is built once per
 * fragment instance, at construction, from a global country store. If that store is unset,
 * creating the fragment throws CountryDataException. Once the view exists, the screen wires its
 * back, confirm and action buttons. It then follows profile, country and saving state, save events
 * and the activity-wide status through the edit_profile_graph view model that it shares with the
 * profile screen.
 */
package nu.veldezo.event_core.feature.settings.editprofile.country

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.y0_2
import bindings.BindingReleaseCallback
import com.google.android.gms.measurement.internal.B0_2
import app.settings.country.CountryBindingFunction
import app.settings.country.CountryClickListener
import app.settings.country.CountryMenuListener as CountryInsetsListener
import app.settings.country.CountryStateObserver
import country.Country
import eventhandlers.FragmentEventHandler
import insets.WindowInsetsHelper
import app.event.tasks.StartupViewModel as MainViewModel
import nl.quanoro.country_data.exception.CountryDataException
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileCountryBinding
import app.profile3.ProfileViewModel as EditProfileViewModel
import app.timeline.FragmentObserver as FragmentStateObserver
import theme.ThemeColors

class SettingsEditProfileCountryFragment : Hilt_SettingsEditProfileCountryFragment() {
    val binding: FragmentSettingsEditProfileCountryBinding by b_2.i0(this, CountryBindingFunction.bindFunction as (View) -> FragmentSettingsEditProfileCountryBinding, BindingReleaseCallback(0))

    val viewModel: EditProfileViewModel by hiltNavGraphViewModels(R.id.edit_profile_graph)

    private val mainViewModel: MainViewModel by activityViewModels()

    private val navController by g_2.K(this)

    /** The navigation controller as the screen's listeners reach it (looked up on first use). */
    val dependencies = g_2.K(this)

    /**
     * This is computed during construction, before any view exists. For example, a store of four
     * entries that includes "xx" yields three, ordered by the B0_2(6) comparator.
     */
    val countries: List<Country> = run {
        if (jf.a_2.a != null) {
            val allCountries = jf.a_2.b
            if (allCountries != null) {
                // Leaves out the placeholder entry with code "xx"
                return@run allCountries.filter { it.alpha2 != "xx" }.sortedWith(B0_2(6))
            }
        }
        // Reached when either value read from jf.a_2 is null.
        throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        WindowInsetsHelper.setOnApplyWindowInsetsListener(binding.root, CountryInsetsListener(this))

        // All three buttons share CountryClickListener and differ only in its second argument: 0,
        // 1 and 2.
        binding.back.setOnClickListener(CountryClickListener(this, 0))
        binding.confirmButton.setOnClickListener(CountryClickListener(this, 1))

        binding.progressBar.indeterminateTintList = ThemeColors.progressTint()

        binding.actionButton.iconTint = ThemeColors.iconTint()
        binding.actionButton.setOnClickListener(CountryClickListener(this, 2))

        // Each state stream gets its own CountryStateObserver kind, and each is wrapped in the
        // same y0_2 kind 13.
        viewModel.profileState.observe(viewLifecycleOwner, y0_2(CountryStateObserver(this, 0), 13))
        viewModel.countryState.observe(viewLifecycleOwner, y0_2(CountryStateObserver(this, 1), 13))
        viewModel.savingState.observe(viewLifecycleOwner, y0_2(CountryStateObserver(this, 2), 13))

        // Save events are passed to b_2.P together with the view's lifecycle owner and handled by
        // FragmentEventHandler kind 13.
        b_2.P(viewModel.saveEvents, viewLifecycleOwner, FragmentEventHandler(13, this))

        mainViewModel.status.observe(viewLifecycleOwner, FragmentStateObserver(19, this))
    }
}
