/*
 * Renders the settings screen as a list driven by SettingsViewModel. When the view is created, it
 * logs a view event and pads the root below the status bar and the list above the navigation bar.
 * It then wires the back button and builds the adapter, whose entry taps go to the view model. The
 * view model answers through four observers. Entries refill the adapter, and any combined-state
 * emission hides the loading indicator. Any event-flow emission finishes the activity, and entry
 * clicks go to the settings handler. When the binding is released it clears the list's adapter, so
 * the RecyclerView does not hold the adapter after the view is gone.
 */
package nu.veldezo.event_core.feature.settings

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent as StandardEvent
import app.config.ConfigManager
import app.databinding.FragmentSettingsBinding
import app.event.tasks.StartupViewModel
import app.extensions.navControllerLazy
import app.extensions.viewBinding
import app.profile.RoleSelectionTracker
import app.settings.SettingsAdapter
import app.text.MultiActionFunction
import app.settings.SettingsViewModel
import app.theme.ThemeColors
import analytics.EventProperties
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {
    @Inject
    lateinit var storage: ConfigManager

    @Inject
    lateinit var roleSelectionTracker: RoleSelectionTracker

    val binding by viewBinding(FragmentSettingsBinding::bind) { it.itemList.adapter = null }
    internal val viewModel by viewModels<SettingsViewModel>()
    internal val eventViewModel: Lazy<StartupViewModel> = activityViewModels()
    internal val navController by navControllerLazy()

    /**
     * This field is nullable and is rebuilt on every onViewCreated; the entries observer reaches
     * it through a safe call.
     */
    var adapter: SettingsAdapter? = null

    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it.resultCode }
    val secondResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it.resultCode }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Log event
        viewModel.analytics.tracker.track(StandardEvent("settings_view", EventProperties(null, 3)))

        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val statusBar = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Only the top padding changes. The insets are returned unconsumed, so the list's own
            // listener still receives the navigation-bar insets.
            v.updatePadding(top = statusBar.top)
            insets
        }
        ViewCompat.setOnApplyWindowInsetsListener(binding.itemList) { v, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // The bottom padding keeps the last entries scrollable above the navigation bar; the
            // other sides keep their padding.
            v.updatePadding(bottom = navigationBars.bottom)
            insets
        }

        binding.imageButtonSettings.setOnClickListener {
            // Goes up the navigation back stack rather than finishing the activity.
            navController.navigateUp()
        }

        binding.containerLoading.indeterminateTintList = ThemeColors.progressTintList()

        // Init RecyclerView
        adapter = SettingsAdapter(
            onSettingsEntryClick = { entry ->
                viewModel.onEntryClick(entry)
            },
            onSelectionChanged = { key, value ->
                MultiActionFunction(13, this)(key, value)
            },
        )
        binding.itemList.adapter = adapter
        if (ThemeColors.isHowToPlayEnabled) {
            eventViewModel.value.navigateTo(NotificationManagerCompat.from(requireContext()))
        }

        // Observers
        viewModel.entries.observe(viewLifecycleOwner) {
            adapter?.submitList(it)
        }
        viewModel.combinedState.observe(viewLifecycleOwner) {
            // Any emission hides the loading indicator, whatever value the state carries; nothing
            // in this fragment shows the indicator again.
            binding.containerLoading.isVisible = false
        }
        viewModel.eventFlow.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        // Each tapped entry goes to the screen's entry handler (kinds other than 0 to 3 act on a settings button action)
        viewModel.entryClicks.observe(viewLifecycleOwner) {
            app.settings.SettingsFragmentHandler(this, 4).invoke(it)
        }
    }
    /** The analytics the settings switches log to (the injected tracker). */
    internal val analytics: RoleSelectionTracker get() = roleSelectionTracker
    /** The feedback helper the settings' feedback dialog hands to its e-mail listeners. */
    val emailHelper = feedback.FeedbackHelper()
}
