package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import app.databinding.ListItemBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of fragment_tracking_map (the live tracking map), in the argument order that
 * tracking.TrackingMapBindingFactory passes the views. The map callbacks of the other version read
 * the same views under their own names (the getters below the constructor).
 */
class FragmentTrackingMapBinding(
    private val rootView: ConstraintLayout,
    @JvmField val close: EventActionButton,
    @JvmField val container: ConstraintLayout,
    @JvmField val elevationButton: FloatingActionButton,
    @JvmField val enableGpsButton: EventButton,
    @JvmField val favorites: EventActionButton,
    @JvmField val findParticipantsButton: EventButton,
    @JvmField val forceStopButton: FloatingActionButton,
    @JvmField val gpsDisabled: ImageView,
    @JvmField val gpsDisabledGroup: Group,
    @JvmField val gpsEnabled: ImageView,
    @JvmField val gpsEnabledGroup: Group,
    @JvmField val gpsTrackingContent: ConstraintLayout,
    @JvmField val map: FragmentContainerView,
    @JvmField val mapOptionsButton: FloatingActionButton,
    @JvmField val myLocation: FloatingActionButton,
    @JvmField val pause: ImageView,
    @JvmField val pauseGroup: Group,
    @JvmField val poiBottomSheet: ListItemBinding,
    @JvmField val racePreview: FloatingActionButton,
    @JvmField val raceTicker: ComposeView,
    @JvmField val resume: ImageView,
    @JvmField val resumeGroup: Group,
    @JvmField val showPoiButton: FloatingActionButton,
    @JvmField val start: TextView,
    @JvmField val statusLine: TextView,
    @JvmField val stop: ImageView,
    @JvmField val stopGroup: Group,
    @JvmField val timer: TextView,
    @JvmField val tracking: ImageView,
    @JvmField val trackingLoader: ProgressBar,
    @JvmField val trackingNav: BottomNavigationView,
    @JvmField val viewPager: ComposeView,
    @JvmField val weatherInfoCard: ComposeView,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    // The sheet callback (tracking/FragmentDispatcher, Java) reads the bottom navigation as a field
    /** The bottom navigation (the tracking nav). */
    @JvmField val bottomNavigation: BottomNavigationView = trackingNav

    // The same views under the names of the other version's map callbacks (TrackingMapCallback,
    // TrackingMapCallbacks), one per TrackingState flag they show or hide.
    /** The tracking button (TrackingState.showTitle, and enabled while GPS may start). */
    val titleText: ImageView get() = tracking
    /** The nav bar's GPS-on row. */
    val label2: View get() = gpsEnabledGroup
    /** The nav bar's GPS-off row. */
    val container4: View get() = gpsDisabledGroup
    /** The own-race bar's resume (TrackingState.showHeader = mapVisible, set while paused only). */
    val groupHeader: View get() = resumeGroup
    /** The own-race bar's stop (TrackingState.showLogo = trackableBarVisible, while started or paused). */
    val groupLogo: View get() = stopGroup
    /** The status line (TrackingState.showIcon = statusLineVisible). */
    val groupIcon: View get() = statusLine
    /** The race preview button (TrackingState.showProgress = racePreviewVisible). */
    val progressBar: View get() = racePreview
    /** The own-race tracking bar, hidden for the empty state. */
    val contentLayout: View get() = gpsTrackingContent
    /** The own race's timer line (the countdown, the race time) and its subtitle below it. */
    val messageText: TextView get() = timer
    val subtitleText: TextView get() = start
    /** The race preview (play/stop) and show-POIs buttons. */
    val fabThird: FloatingActionButton get() = racePreview
    val fabFourth: FloatingActionButton get() = showPoiButton
    /** The POI sheet. */
    val bottomSheet: ListItemBinding get() = poiBottomSheet
    /** The top bar that takes the system bars' insets as margins. */
    val content: View get() = toolbarCard()

    // The race observer (tracking/RaceObserver) reads these
    /** The tracking nav, whose race item carries the race's name. */
    val toolbar: BottomNavigationView get() = trackingNav
    /** Shown while the selected race is not under way. */
    val notificationDot: View get() = rootView.findViewById(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.notificationDot)!!

    private fun toolbarCard(): CardView =
        rootView.findViewById<CardView>(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.id.toolbar)!!
}
