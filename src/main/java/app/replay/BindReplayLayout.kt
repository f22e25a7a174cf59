/*
 * Builds a RaceReplayBinding from an inflated race replay view by looking up each required child
 * by id in a fixed order, with each lookup nested inside the previous one's null check. The first
 * missing view stops the search, and a NullPointerException naming that view's resource is thrown.
 * The extension property below gives typed access to the playback controls, which are bound
 * separately from their included layout.
 */
package app.replay

import app.databinding.PlaybackControlsBinding
import app.databinding.RaceReplayBinding
import views.ViewFinder
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.components.EventActionButton

/** BindReplayLayout: Binds the views of the race replay layout. */
object BindReplayLayout : (View) -> RaceReplayBinding {

    override fun invoke(view: View): RaceReplayBinding {
        // id always holds the id of the lookup in progress, so when a find returns null the
        // message at the end names exactly that view; each step sets it before searching.
        var id = R.id.close
        val close = ViewFinder.find(R.id.close, view) as EventActionButton?
        if (close != null) {
            id = R.id.controls
            val controlsView = ViewFinder.find(R.id.controls, view)
            if (controlsView != null) {
                // The controls view is an included layout, so it gets its own binding rather than
                // being kept as a plain view.
                val controls = PlaybackControlsBinding.bind(controlsView)
                id = R.id.fullScreenButton
                val fullScreenButton = ViewFinder.find(R.id.fullScreenButton, view) as MaterialButton?
                if (fullScreenButton != null) {
                    id = R.id.lineGraph
                    val lineGraph = ViewFinder.find(R.id.lineGraph, view) as ComposeView?
                    if (lineGraph != null) {
                        id = R.id.map
                        val map = ViewFinder.find(R.id.map, view) as FragmentContainerView?
                        if (map != null) {
                            id = R.id.mapCard
                            val mapCard = ViewFinder.find(R.id.mapCard, view) as CardView?
                            if (mapCard != null) {
                                id = R.id.participantRecycler
                                val participantRecycler = ViewFinder.find(R.id.participantRecycler, view) as RecyclerView?
                                if (participantRecycler != null) {
                                    // The root itself must be a ScrollView, otherwise this cast
                                    // throws; it is passed as both the root and the scroll view
                                    // argument.
                                    val scrollView = view as ScrollView
                                    id = R.id.toolbar
                                    val toolbar = ViewFinder.find(R.id.toolbar, view) as LinearLayout?
                                    if (toolbar != null) {
                                        return RaceReplayBinding(scrollView, close, controls, fullScreenButton, lineGraph, map, participantRecycler, scrollView)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the map container is absent,
        // id equals R.id.map and its full resource name is reported.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }
}

/** The replay screen's playback controls with their own binding (bound by [BindReplayLayout]). */
val RaceReplayBinding.playbackControls: PlaybackControlsBinding get() = controls as PlaybackControlsBinding
