/*
 * Turns an inflated full screen replay root into its binding object, with binder as the single
 * shared instance. invoke looks up each required view in a fixed order and only reaches the next
 * lookup once the previous one is found. Before each lookup, id is set to the view being sought,
 * so the closing throw names the first view that is missing. The controls view is searched inside
 * the bottom sheet rather than under the root, and it has its own throw. A view that exists but
 * has another type fails the cast with ClassCastException instead of the missing-view exception.
 */
package app.fragment.glue

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import databinding.ContainerBinding
import databinding.FragmentRaceReplayFullScreenBinding
import app.databinding.PlaybackControlsBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import viewbinding.ViewBindings

/** Binds the full screen race replay layout, reporting the first missing view by its resource name. */
class RaceReplayBindingFunction(arity: Int, itemClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, itemClass, name, signature, flags), Function1<View, Any?> {
    companion object {
        /**
         * Arity 1 matches the single View parameter; the owner class, name and JVM signature
         * describe the referenced bind method, which FunctionReferenceImpl uses for its name and
         * equality.
         */
        val binder = RaceReplayBindingFunction(1, FragmentRaceReplayFullScreenBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentRaceReplayFullScreenBinding;", 0)
    }

    override fun invoke(p0: View): FragmentRaceReplayFullScreenBinding {
        // id starts at close, so a missing close button falls straight through to the throw at the
        // end with its name.
        var id = R.id.close
        val close = ViewBindings.findChildViewById(R.id.close, p0) as EventActionButton?
        if (close != null) {
            id = R.id.controlsBottomSheet
            val controlsBottomSheet = ViewBindings.findChildViewById<View>(R.id.controlsBottomSheet, p0)
            if (controlsBottomSheet != null) {
                // This lookup is scoped to the bottom sheet, so a controls view elsewhere in the
                // layout does not count.
                val controls = ViewBindings.findChildViewById<View>(R.id.controls, controlsBottomSheet)
                if (controls == null) {
                    val resourceName = controlsBottomSheet.resources.getResourceName(R.id.controls)
                    // The name is read through the bottom sheet's resources, but any view's
                    // resources resolve the same id.
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val playbackControls = PlaybackControlsBinding.bind(controls)
                // The bottom sheet and its playback controls are wrapped together, so the replay
                // binding holds the controls as one nested binding.
                val controlsBinding = ContainerBinding(6, controlsBottomSheet as LinearLayout, playbackControls)
                id = R.id.controlsButton
                val controlsButton = ViewBindings.findChildViewById(R.id.controlsButton, p0) as FloatingActionButton?
                if (controlsButton != null) {
                    id = R.id.map
                    val map = ViewBindings.findChildViewById(R.id.map, p0) as FragmentContainerView?
                    if (map != null) {
                        id = R.id.participant_indicator
                        val participantIndicator = ViewBindings.findChildViewById(R.id.participant_indicator, p0) as IndefinitePagerIndicator?
                        if (participantIndicator != null) {
                            id = R.id.participant_pager
                            val participantPager = ViewBindings.findChildViewById(R.id.participant_pager, p0) as ViewPager2?
                            if (participantPager != null) {
                                id = R.id.participant_pager_container
                                val participantPagerContainer = ViewBindings.findChildViewById(R.id.participant_pager_container, p0) as FrameLayout?
                                if (participantPagerContainer != null) {
                                    // The root itself must be a CoordinatorLayout; another root
                                    // type throws ClassCastException here after every child was
                                    // found.
                                    return FragmentRaceReplayFullScreenBinding(
                                        p0 as CoordinatorLayout,
                                        close,
                                        controlsBinding,
                                        controlsButton,
                                        map,
                                        participantIndicator,
                                        participantPager,
                                        participantPagerContainer
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last view sought; for example, when close and the bottom sheet are found
        // but controlsButton is not, the message names controlsButton.
        val resourceName = p0.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
