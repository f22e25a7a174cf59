/*
 * Shows the shortcut list screen. On view creation it records a "shortcuts_view" analytics event,
 * hooks window insets to the content view, and themes the header, loading indicator and action
 * button. It then creates the list adapter and attaches it with an item decoration. Last, it
 * observes the view model's shortcuts and state through the view lifecycle owner, so both
 * observers stop with the view.
 */
package nu.veldezo.event_core.feature.shortcut

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import bindingcallbacks.BindingCallback
import clicks.FragmentClickListener
import app.analytics.AnalyticsEvent
import insets.FragmentInsetsListener
import observers.FragmentObserver
import observers.RecyclerViewHandler
import observing.CallbackObserver
import app.settings.SettingsClickListener
import app.shortcut.ShortcutListAdapter
import app.shortcut.ShortcutListBindingFunction
import shortcut.ShortcutListCallback
import app.shortcut.ShortcutListViewModel
import theme.ThemeColors
import tracking.TrackingParams

class ShortcutListFragment : Hilt_ShortcutListFragment() {

    val binding by b_2.i0(this, ShortcutListBindingFunction.INSTANCE, BindingCallback(0))
    val viewModel: ShortcutListViewModel by viewModels()

    /**
     * Assigned only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException, and each new view gets a fresh adapter.
     */
    lateinit var adapter: ShortcutListAdapter

    /**
     * Created with the fragment and read only through executor below.
     */
    val fragmentLazy = g_2.K(this)

    // The nav controller under the name the settings click switch reads
    val executor get() = fragmentLazy.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Track shortcuts view
        viewModel.analytics.tracker.track(AnalyticsEvent("shortcuts_view", TrackingParams(null as Long?, 3)))

        // Add window insets listener
        ViewCompat.setOnApplyWindowInsetsListener(binding.content, FragmentInsetsListener(24, this))

        // Setup help button
        binding.help.setOnClickListener(FragmentClickListener(10, this))

        // Tints come from the theme at view creation, so they are applied again each time the view
        // is rebuilt.
        binding.loading.indeterminateTintList = ThemeColors.primaryColors()
        binding.headerBackground.backgroundTintList = ThemeColors.accentColors()
        binding.headerIcon.imageTintList = ThemeColors.accentColors()
        binding.actionButton.apply {
            setIconTint(ThemeColors.primaryColors())
            setTextColor(ThemeColors.buttonTextColors())
            // Goes back (app.settings.SettingsClickListener's last branch: navigateUp).
            setOnClickListener(SettingsClickListener(10, this@ShortcutListFragment))
        }

        // Setup an adapter for the RecyclerView
        adapter = ShortcutListAdapter(ShortcutListCallback(this, 0))
        // The decoration and adapter are set before the observers below are registered, so the
        // list is ready when the first shortcuts arrive.
        binding.recyclerView.addItemDecoration(RecyclerViewHandler(4, this))
        binding.recyclerView.adapter = adapter

        // Observe the shortcuts of the view model
        viewModel.shortcuts.observe(viewLifecycleOwner, CallbackObserver(ShortcutListCallback(this, 1), 6))

        // Observe the state of the view model
        viewModel.state.observe(viewLifecycleOwner, FragmentObserver(28, this))
    }
}
