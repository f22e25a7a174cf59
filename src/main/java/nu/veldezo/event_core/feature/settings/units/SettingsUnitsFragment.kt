/*
 * Shows the unit settings screen as a list whose rows come from the view model's unit groups, with
 * a close button that pops the navigation back stack.
 */
package nu.veldezo.event_core.feature.settings.units

import adapters.UnitsAdapter
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import databinding.FragmentSettingsUnitsBinding
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel as UnitsViewModel

class SettingsUnitsFragment : Hilt_SettingsUnitsFragment() {

    internal val binding by b_2.i0(this, FragmentSettingsUnitsBinding::bind) {}

    private val viewModel by viewModels<UnitsViewModel>()

    internal val executor by g_2.K(this)

    private val adapter = UnitsAdapter { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Applies only content-area window insets as padding to the root, each time insets are
        // dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            setWindowInsetPadding(insets, contentOnly = true)
        }

        binding.imageClose.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.recyclerUnits.adapter = adapter

        // Observed with the view lifecycle, so updates stop once the view is destroyed, and each
        // emission replaces the whole list through submitList.
        viewModel.units.observe(viewLifecycleOwner) { unitGroups ->
            adapter.submitList(unitGroups)
        }
    }
}
