package nu.veldezo.event_core.feature.profile

import Ag.RoleSelectionTracker
import Ai.InsetsLambda
import adapter.ObserverAdapter
import app.text.ChannelOptions
import app.timeline.FragmentObserver as ObserverLambda
import app.timeline.TimelineAdapter
import app.databinding.FragmentProfileEventBinding
import app.weather.MappingLambda
import app.profile2.EventProfileClickListener
import app.profile2.ProfileEventBinder
import app.profile2.ProfileEventHandler
import app.profile2.ProfileViewModel
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import nu.veldezo.event_core.global.Feature
import sf.ThemeColors

/**
 * Signed-in profile for the current event, with a collapsing app bar that drives the status bar
 * color and toolbar padding.
 */
@AndroidEntryPoint
class EventProfileFragment : Hilt_EventProfileFragment(), AppBarLayout.OnOffsetChangedListener {

    internal val binding: FragmentProfileEventBinding by b_2.i0(this, FragmentProfileEventBinding::bind, ProfileEventHandler(this, 0))

    @Inject
    lateinit var preferences: RoleSelectionTracker

    val viewModel: ProfileViewModel by viewModels({ requireParentFragment() }) // The profile tab's own view model (ProfileFragment observes its events)

    internal val fragmentLazy = g_2.K(this)
    /** The nav controller holder under the name the Java click listeners read. */
    @JvmField val resultHolder = fragmentLazy

    /**
     * True when routes are enabled while live tracking is not.
     */
    private val isRouteEnabled = Feature.ROUTE.isEnabled() && !Feature.LIVE_TRACKING.isEnabled()

    /**
     * The three ChannelOptions(15) and MappingLambda(3) arguments are passed as they stand and not
     * read anywhere else in this file.
     */
    private val adapter = TimelineAdapter(
        ProfileEventHandler(this, 1),
        ProfileEventHandler(this, 2),
        null,
        null,
        MappingLambda(3),
        ChannelOptions(15),
        ChannelOptions(15),
        ChannelOptions(15)
    )

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull to refresh is only enabled while the app bar is fully expanded.
        binding.swipeRefreshLayout.setEnabled(verticalOffset >= 0)

        when {
            // This case comes before the zero check, so an app bar with a total scroll range of 0
            // at offset 0 takes this branch. Example: with a range of 300, an offset of -300
            // matches here.
            abs(verticalOffset) - appBarLayout.totalScrollRange == 0 -> {
                // When completely collapsed, use the scrim status bar color and add top padding
                requireActivity().window.setStatusBarColor(requireContext().getColor(R.color.status_bar_color_scrim))
                val offsetStatusBar = resources.getDimensionPixelSize(R.dimen.spacing_general)
                val sneakPeekFeature: View = binding.toolbarLayout
                // The padding keeps the toolbar content clear of the status bar once the header
                // has collapsed.
                sneakPeekFeature.setPadding(0, offsetStatusBar, 0, 0)
            }

            verticalOffset == 0 -> {
                // 0 is a fully transparent color, so the expanded header shows through the status
                // bar.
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
        // Restores the scrim color so the next screen does not inherit a transparent status bar.
        requireActivity().window.setStatusBarColor(requireContext().getColor(R.color.status_bar_color_scrim))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.trackProfileView(true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.rootView, InsetsLambda(19, this))

        binding.apply {
            // Stops padding changes on the toolbar from animating the layouts above it.
            toolbarLayout.layoutTransition.setAnimateParentHierarchy(false)

            headerImage.apply {
                imageTintList = ThemeColors.primaryColorStateList()
            }

            appBarLayout.apply {
                setBackgroundTintList(ThemeColors.primaryColorStateList())
                addOnOffsetChangedListener(this@EventProfileFragment)
                // Starts expanded without animation, so the first offset callback turns pull to
                // refresh on.
                setExpanded(true, false)
            }

            editProfileButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 5))
            qrButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 6))
            connectStartNrButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 7))
            followingContainer.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 8))
            followersContainer.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 9))
            settingsButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 10))
            logoutButton.setOnClickListener(EventProfileClickListener(this@EventProfileFragment, 0))

            timelineList.adapter = this@EventProfileFragment.adapter
        }

        viewModel.profile.observe(viewLifecycleOwner, ObserverLambda(5, this))

        viewModel.loadingState.observe(
            viewLifecycleOwner,
            ObserverAdapter(ProfileEventHandler(this, 3), 11)
        )

        viewModel.refreshing.observe(
            viewLifecycleOwner,
            ObserverAdapter(ProfileEventHandler(this, 4), 11)
        )

        viewModel.actions.observe(
            viewLifecycleOwner,
            ObserverAdapter(ProfileEventHandler(this, 5), 11)
        )
    }
    // The members the profile's handlers (app.profile2.ProfileEventHandler, app.timeline.FragmentObserver kind 5) read.
    /** The screen's navigation controller. */
    val navController get() = fragmentLazy.value

    /** The list the profile's activity updates are shown in (the timeline adapter). */
    val activityAdapter get() = adapter

    /** The analytics helper the screen logs its taps to. */
    val analytics get() = preferences

    /** Whether the profile's prepopulation is done (hides the start-number section and action card); from the screen's arguments. */
    val isPrePopCompleted: Boolean get() = arguments?.getBoolean("isPrePopCompleted") ?: false

    companion object {
        /** The fragment's delegated properties as its Java click listeners read them. */
        @JvmField val bindingProperties: Array<reflect.FragmentProperty> = arrayOf()
    }
}
