package app.databinding

import android.widget.ScrollView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import nu.veldezo.event_core.components.EventActionButton

/**
 * View binding of the race replay screen (fragment_race_replay), built by
 * app.replay.BindReplayLayout once every view is found: the close button, the playback controls
 * (their own binding), the full-screen button, the speed/pace graph, the map, the participant list
 * and the scroll view that is also the root.
 */
class RaceReplayBinding(
    private val rootView: ScrollView,
    @JvmField val close: EventActionButton,
    @JvmField val controls: ViewBinding,
    @JvmField val fullScreenButton: MaterialButton,
    @JvmField val lineGraph: ComposeView,
    @JvmField val map: FragmentContainerView,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val scrollView: ScrollView,
) : ViewBinding {
    override fun getRoot(): ScrollView = rootView

    // The names RaceReplayFragment reads these views under: the map container, the close button
    // (its action button), the full-screen toggle, the participant list and the compose graph.
    val mapContainer: FragmentContainerView get() = map
    val actionButton: EventActionButton get() = close
    val toggleButton: MaterialButton get() = fullScreenButton
    val participantList: RecyclerView get() = recyclerView
    val composeView: ComposeView get() = lineGraph
}
