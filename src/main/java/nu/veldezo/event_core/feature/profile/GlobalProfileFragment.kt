/*
 * Profile tab screen with a collapsing app bar, a pull-to-refresh list of events and five buttons.
 * The app bar offset decides the status bar colour, the toolbar's top padding and whether pull to
 * refresh is enabled. onViewCreated sets up the views and asks the view model to refresh. It then
 * observes profile, loading and global state from the parent fragment's ProfileViewModel, and
 * follow states from the activity's StartupViewModel. Every callback is a small handler class
 * given this fragment plus an index. onPause puts the scrim colour back on the status bar, so
 * leaving while expanded does not leave it at 0.
 */
package nu.veldezo.event_core.feature.profile

import adapter.ObserverAdapter
import app.timeline.FragmentObserver as ObserverLambda
import Eh.DividerSpacing
import app.databinding.GlobalProfileBinding as FragmentProfileGlobalBinding
import app.weather.MappingLambda
import app.profile2.GlobalProfileBinder as GlobalProfileBindingFactory
import app.profile2.GlobalProfileClickListener
import Mg.GlobalProfileListener
import app.profile2.GlobalProfileObserver
import app.profile2.ProfileViewModel
import events.overview.adapter.EventsOverviewAdapter
import Y.ThemeColorResolver
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.tasks.StartupViewModel
import kotlin.math.abs
import sf.ThemeColors

@AndroidEntryPoint
class GlobalProfileFragment : Hilt_GlobalProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    internal val binding: FragmentProfileGlobalBinding by b_2.i0(this, GlobalProfileBindingFactory, MappingLambda(4))

    /**
     * Scoped to the parent fragment, so sibling profile screens under the same parent share this
     * instance.
     */
    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() }) // The profile tab's own view model (ProfileFragment observes its events)

    /**
     * Activity-scoped, so its followStates are the ones shared with other screens of the activity.
     */
    private val activityViewModel: StartupViewModel by activityViewModels()

    private val fragmentLazy = g_2.K(this)
    /** The nav controller holder under the name the Java click listeners read. */
    @JvmField val resultHolder = fragmentLazy

    /**
     * Created with the fragment, not with its view. The same adapter is attached again to every
     * new eventsList.
     */
    internal val adapter = EventsOverviewAdapter(
        GlobalProfileObserver(this, 3),
        GlobalProfileObserver(this, 4),
        null,
    )

    /**
     * verticalOffset is 0 when the bar is fully expanded and reaches -totalScrollRange when it is
     * fully collapsed. With a range of 300: -300 takes the first branch, 0 the second, and -120
     * the last. Branch order matters: if totalScrollRange is 0, an offset of 0 matches the
     * collapsed branch first.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull to refresh is only enabled while the app bar is fully expanded.
        binding.swipeRefreshLayout.setEnabled(verticalOffset >= 0)

        when {
            abs(verticalOffset) - appBarLayout.totalScrollRange == 0 -> {
                // When completely collapsed, use the scrim status bar color and add top padding
                requireActivity().window.setStatusBarColor(requireContext().getColor(R.color.status_bar_color_scrim))
                val offsetStatusBar = resources.getDimensionPixelSize(R.dimen.spacing_general)
                val heroFeature: View = binding.toolbarLayout
                heroFeature.setPadding(0, offsetStatusBar, 0, 0)
            }

            verticalOffset == 0 -> {
                // A colour of 0 is fully transparent ARGB, so the header shows through the status
                // bar while expanded.
                requireActivity().window.setStatusBarColor(0)
                binding.toolbarLayout.setPadding(0, 0, 0, 0)
            }

            else -> {
                requireActivity().window.setStatusBarColor(requireContext().getColor(R.color.status_bar_color_scrim))
                binding.toolbarLayout.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this, leaving the screen while the bar is expanded would leave the window's
        // status bar transparent.
        requireActivity().window.setStatusBarColor(requireContext().getColor(R.color.status_bar_color_scrim))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackProfileView(true)

        // GlobalProfileListener is used both here as the insets listener and below as the refresh
        // listener, each time as a separate instance.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, GlobalProfileListener(this))

        // setColorSchemeColors takes varargs, so the single resolved colour goes in a one-element
        // array that is spread into the call.
        val colorSchemeColors = IntArray(1)

        binding.apply {
            toolbarLayout.layoutTransition.setAnimateParentHierarchy(false)

            appBarLayout.apply {
                setBackgroundTintList(ThemeColors.primaryColorStateList())
                addOnOffsetChangedListener(this@GlobalProfileFragment)
                setExpanded(true, false)
            }

            swipeRefreshLayout.apply {
                // Resolves the colorPrimary theme attribute using the swipe layout, giving a
                // refresh spinner in the theme's primary colour.
                colorSchemeColors[0] = ThemeColorResolver.resolve(com.davemorrissey.labs.subscaleview.R.attr.colorPrimary, this)
                setColorSchemeColors(*colorSchemeColors)
                setOnRefreshListener(GlobalProfileListener(this@GlobalProfileFragment))
            }

            eventsList.apply {
                // Replace a previously added decoration
                if (itemDecorationCount > 0) removeItemDecorationAt(0)
                val defaultOffset = resources.getDimensionPixelSize(R.dimen.spacing_general)
                addItemDecoration(DividerSpacing(defaultOffset, 2))
                adapter = this@GlobalProfileFragment.adapter
            }

            // The five click listeners differ only by the index 0–4 passed alongside this
            // fragment.
            anonymousProfileButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 4))
            profileButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 0))
            settingsButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 1))
            editProfileButton.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 2))
            roleCard.rootView.setOnClickListener(GlobalProfileClickListener(this@GlobalProfileFragment, 3))
        }

        // The refresh is requested before the observers are added. LiveData delivers its latest
        // value when an observer becomes active, so a result that arrives first is still received.
        viewModel.refreshData()

        viewModel.profile.observe(viewLifecycleOwner, ObserverLambda(6, this))

        activityViewModel.followStates.observe(
            viewLifecycleOwner,
            ObserverAdapter(GlobalProfileObserver(this, 0), 12)
        )

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ObserverAdapter(GlobalProfileObserver(this, 1), 12)
        )

        viewModel.globalState.observe(
            viewLifecycleOwner,
            ObserverAdapter(GlobalProfileObserver(this, 2), 12)
        )
    }
    // The nav controller and the activity's view model under the names the screen's observers
    // (app.profile2.GlobalProfileObserver) read them by.
    internal val navController get() = fragmentLazy.value
    /**
     * Returns the same activity-scoped instance as activityViewModel.
     */
    internal val eventViewModel: StartupViewModel get() = activityViewModel

    companion object {
        /** The fragment's delegated properties as its Java click listeners read them. */
        @JvmField val bindingProperties: Array<reflect.FragmentProperty> = arrayOf()
    }
}
