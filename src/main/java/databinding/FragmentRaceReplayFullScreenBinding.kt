/*
 * Holds the race replay screen's views as fields and exposes them again under the names their
 * readers use. The constructor takes every view ready-made. bind does no lookup of its own and
 * returns what RaceReplayBindingFunction.binder produces for the view. The aliases are getters
 * over the same fields, so each pair of names refers to one view object.
 */
package databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.databinding.PlaybackControlsBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import nu.veldezo.event_core.components.EventActionButton

/**
 * View binding of the full-screen race replay (fragment_race_replay_full_screen), built by
 * app.fragment.glue.RaceReplayBindingFunction once every view is found.
 */
class FragmentRaceReplayFullScreenBinding(
    private val rootView: CoordinatorLayout,
    @JvmField val close: EventActionButton,
    @JvmField val controlsBottomSheet: ContainerBinding<LinearLayout, PlaybackControlsBinding>,
    @JvmField val controlsButton: FloatingActionButton,
    @JvmField val map: FragmentContainerView,
    @JvmField val participantIndicator: IndefinitePagerIndicator,
    @JvmField val participantPager: ViewPager2,
    @JvmField val participantPagerContainer: FrameLayout,
) : ViewBinding {
    /**
     * Typed as CoordinatorLayout, which narrows the View return type of ViewBinding.getRoot.
     */
    override fun getRoot(): CoordinatorLayout = rootView

    // The names RaceReplayFullScreenFragment reads these views under.
    val actionButton: EventActionButton get() = close
    val toggleButton: FloatingActionButton get() = controlsButton
    val mapContainer: FragmentContainerView get() = map
    val bottomSheet: ContainerBinding<LinearLayout, PlaybackControlsBinding> get() = controlsBottomSheet
    val viewPager: ViewPager2 get() = participantPager
    val pagerIndicator: IndefinitePagerIndicator get() = participantIndicator
    /**
     * The same indicator as pagerIndicator; both names read participantIndicator.
     */
    val pageIndicator: IndefinitePagerIndicator get() = participantIndicator
    /**
     * The same pager as viewPager; both names read participantPager.
     */
    val pager: ViewPager2 get() = participantPager
    val header: FrameLayout get() = participantPagerContainer
    /**
     * The same button as toggleButton.
     */
    val bottomSheetButton: FloatingActionButton get() = controlsButton

    // The sheet as the layout listener (app/fragment/glue/LayoutChangeDispatcher, Java) reads it
    @JvmField
    val sheet: ContainerBinding<LinearLayout, PlaybackControlsBinding> = controlsBottomSheet

    companion object {
        /**
         * Makes bind callable from Java as a static method on the class itself.
         */
        @JvmStatic
        fun bind(view: android.view.View): FragmentRaceReplayFullScreenBinding =
            app.fragment.glue.RaceReplayBindingFunction.binder.invoke(view)
    }
}
