/*
 * Builds the tracking-map view binding from a root view that has already been inflated. It looks
 * up each child view by resource ID and passes the results by position to the
 * FragmentTrackingMapBinding constructor. ViewBindings.findChildViewById returns null when no
 * child has the ID, and each null goes to missingView, which throws. A binding is therefore
 * returned only when every looked-up view exists and the root itself is a ConstraintLayout. The
 * factory keeps no state between calls, so one lambda can bind any number of root views.
 */
package tracking

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentTrackingMapBinding
import app.databinding.ListItemBinding

/**
 * A singleton object, so BINDING_FACTORY is created once, when the object is first accessed, and
 * every caller shares that same function value.
 */
internal object TrackingMapBindingFactory {
    /**
     * Called once per root view, and each call returns a new binding. The close button is looked
     * up before the root is cast, so a layout missing close fails with the NullPointerException
     * even if its root is the wrong class. Otherwise a root that is not a ConstraintLayout fails
     * the cast with a ClassCastException. Some views are only looked up and never passed to the
     * constructor, so they still have to exist in the layout. The root is passed in the first and
     * third positions. poiBottomSheet is found as a plain View and wrapped by
     * ListItemBinding.bindLocationItem into its own nested binding. Because the arguments are
     * positional, swapping two views of the same class, such as two FloatingActionButtons or two
     * Groups, would still compile but would bind the wrong views.
     */
    val BINDING_FACTORY: (View) -> FragmentTrackingMapBinding = { rootView ->
        // every required view has to be present, missingView throws otherwise
        val close = ViewBindings.findChildViewById<EventActionButton>(rootView, R.id.close)
            ?: missingView(rootView, R.id.close)
        val container = rootView as ConstraintLayout
        val elevationButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.elevationButton)
            ?: missingView(rootView, R.id.elevationButton)
        val enableGpsButton = ViewBindings.findChildViewById<EventButton>(rootView, R.id.enableGpsButton)
            ?: missingView(rootView, R.id.enableGpsButton)
        val favorites = ViewBindings.findChildViewById<EventActionButton>(rootView, R.id.favorites)
            ?: missingView(rootView, R.id.favorites)
        val findParticipantsButton = ViewBindings.findChildViewById<EventButton>(rootView, R.id.findParticipantsButton)
            ?: missingView(rootView, R.id.findParticipantsButton)
        val forceStopButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.forceStopButton)
            ?: missingView(rootView, R.id.forceStopButton)
        val gpsDisabled = ViewBindings.findChildViewById<ImageView>(rootView, R.id.gpsDisabled)
            ?: missingView(rootView, R.id.gpsDisabled)
        val gpsDisabledGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.gpsDisabledGroup)
            ?: missingView(rootView, R.id.gpsDisabledGroup)
        val gpsDisabledPopup = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.gpsDisabledPopup)
            ?: missingView(rootView, R.id.gpsDisabledPopup)
        val gpsDisabledText = ViewBindings.findChildViewById<TextView>(rootView, R.id.gpsDisabledText)
            ?: missingView(rootView, R.id.gpsDisabledText)
        val gpsEnabled = ViewBindings.findChildViewById<ImageView>(rootView, R.id.gpsEnabled)
            ?: missingView(rootView, R.id.gpsEnabled)
        val gpsEnabledGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.gpsEnabledGroup)
            ?: missingView(rootView, R.id.gpsEnabledGroup)
        val gpsEnabledText = ViewBindings.findChildViewById<TextView>(rootView, R.id.gpsEnabledText)
            ?: missingView(rootView, R.id.gpsEnabledText)
        val gpsToggleBarrier = ViewBindings.findChildViewById<Barrier>(rootView, R.id.gpsToggleBarrier)
            ?: missingView(rootView, R.id.gpsToggleBarrier)
        val gpsTrackingContent = ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.gpsTrackingContent)
            ?: missingView(rootView, R.id.gpsTrackingContent)
        val map = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.map)
            ?: missingView(rootView, R.id.map)
        val mapOptionsButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.mapOptionsButton)
            ?: missingView(rootView, R.id.mapOptionsButton)
        val myLocation = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.myLocation)
            ?: missingView(rootView, R.id.myLocation)
        val pagerContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.pager_container)
            ?: missingView(rootView, R.id.pager_container)
        val pause = ViewBindings.findChildViewById<ImageView>(rootView, R.id.pause)
            ?: missingView(rootView, R.id.pause)
        val pauseGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.pauseGroup)
            ?: missingView(rootView, R.id.pauseGroup)
        val pauseResumeBarrier = ViewBindings.findChildViewById<Barrier>(rootView, R.id.pauseResumeBarrier)
            ?: missingView(rootView, R.id.pauseResumeBarrier)
        val pauseText = ViewBindings.findChildViewById<TextView>(rootView, R.id.pauseText)
            ?: missingView(rootView, R.id.pauseText)
        val poiBottomSheet = ViewBindings.findChildViewById<View>(rootView, R.id.poiBottomSheet)
            ?: missingView(rootView, R.id.poiBottomSheet)
        val poiBottomSheetBinding = ListItemBinding.bindLocationItem(poiBottomSheet)
        val racePreview = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.racePreview)
            ?: missingView(rootView, R.id.racePreview)
        val raceTicker = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.raceTicker)
            ?: missingView(rootView, R.id.raceTicker)
        val resume = ViewBindings.findChildViewById<ImageView>(rootView, R.id.resume)
            ?: missingView(rootView, R.id.resume)
        val resumeGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.resumeGroup)
            ?: missingView(rootView, R.id.resumeGroup)
        val resumeText = ViewBindings.findChildViewById<TextView>(rootView, R.id.resumeText)
            ?: missingView(rootView, R.id.resumeText)
        val showPoiButton = ViewBindings.findChildViewById<FloatingActionButton>(rootView, R.id.showPoiButton)
            ?: missingView(rootView, R.id.showPoiButton)
        val snackbarAnchor = ViewBindings.findChildViewById<CoordinatorLayout>(rootView, R.id.snackbar_anchor)
            ?: missingView(rootView, R.id.snackbar_anchor)
        val start = ViewBindings.findChildViewById<TextView>(rootView, R.id.start)
            ?: missingView(rootView, R.id.start)
        val statusLine = ViewBindings.findChildViewById<TextView>(rootView, R.id.statusLine)
            ?: missingView(rootView, R.id.statusLine)
        val stop = ViewBindings.findChildViewById<ImageView>(rootView, R.id.stop)
            ?: missingView(rootView, R.id.stop)
        val stopGroup = ViewBindings.findChildViewById<Group>(rootView, R.id.stopGroup)
            ?: missingView(rootView, R.id.stopGroup)
        val stopText = ViewBindings.findChildViewById<TextView>(rootView, R.id.stopText)
            ?: missingView(rootView, R.id.stopText)
        val timer = ViewBindings.findChildViewById<TextView>(rootView, R.id.timer)
            ?: missingView(rootView, R.id.timer)
        val toolbar = ViewBindings.findChildViewById<CardView>(rootView, R.id.toolbar)
            ?: missingView(rootView, R.id.toolbar)
        val toolbarSpace = ViewBindings.findChildViewById<Space>(rootView, R.id.toolbarSpace)
            ?: missingView(rootView, R.id.toolbarSpace)
        val tracking = ViewBindings.findChildViewById<ImageView>(rootView, R.id.tracking)
            ?: missingView(rootView, R.id.tracking)
        val trackingLoader = ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.trackingLoader)
            ?: missingView(rootView, R.id.trackingLoader)
        val trackingNav = ViewBindings.findChildViewById<BottomNavigationView>(rootView, R.id.tracking_nav)
            ?: missingView(rootView, R.id.tracking_nav)
        val viewPager = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.viewPager)
            ?: missingView(rootView, R.id.viewPager)
        val weatherInfoCard = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.weatherInfoCard)
            ?: missingView(rootView, R.id.weatherInfoCard)
        FragmentTrackingMapBinding(
            container,
            close,
            container,
            elevationButton,
            enableGpsButton,
            favorites,
            findParticipantsButton,
            forceStopButton,
            gpsDisabled,
            gpsDisabledGroup,
            gpsEnabled,
            gpsEnabledGroup,
            gpsTrackingContent,
            map,
            mapOptionsButton,
            myLocation,
            pause,
            pauseGroup,
            poiBottomSheetBinding,
            racePreview,
            raceTicker,
            resume,
            resumeGroup,
            showPoiButton,
            start,
            statusLine,
            stop,
            stopGroup,
            timer,
            tracking,
            trackingLoader,
            trackingNav,
            viewPager,
            weatherInfoCard,
        )
    }

    /**
     * Has the return type Nothing, so in each "findChildViewById(...) ?: missingView(...)" the
     * result type stays non-null. The constructor then receives plain view types without any
     * further null checks.
     */
    private fun missingView(rootView: View, viewId: Int): Nothing {
        // getResourceName gives the full "package:type/entry" name, so a missing close view
        // reports a name ending in "id/close" rather than a bare integer. It throws
        // Resources.NotFoundException if the ID is unknown to these resources, and that exception
        // would replace the message below.
        val name = rootView.resources.getResourceName(viewId)
        // A NullPointerException is thrown instead of returning null. As a result, one absent view
        // aborts the whole binding, and no partly filled binding is ever produced.
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }
}
