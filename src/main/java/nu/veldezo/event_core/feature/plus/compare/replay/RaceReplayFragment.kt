/*
 * Shows a race replay with a map, a participant list, playback controls and a Compose section, all
 * driven by a RaceReplayViewModel and a shared StateHolder. onViewCreated binds the map and
 * connects each button and the seek slider to a listener object. It then observes six view model
 * streams that push participant, time, playing and speed changes back into the views. onPause
 * saves the playing flag in the view model's saved state and pauses, and onResume restarts
 * playback only when that flag was true. The getters near the end expose the navigation
 * controller, shared view model and adapter under the names the callback classes use.
 */
package nu.veldezo.event_core.feature.plus.compare.replay

import Ae.ActionPresenter
import Ae.MultiFunction
import app.profile.RoleSelectionTracker as Analytics
import app.lambda.LambdaSwitch
import app.lambda.ObserverWrapper
import Ai.WindowInsetsListener
import Bg.LazyOwnerProducer
import app.compare.StateHolder
import C1.DialogButtonHolder
import app.home.SpacingItemDecoration
import app.databinding.RaceReplayBinding
import app.replay.BindReplayLayout
import app.replay.playbackControls
import app.replay.MapLifecycleObserver
import app.replay.RaceReplaySliderListener
import app.replay.RaceReplayViewModel
import app.replay.ReplayControlClickListener
import app.replay.ReplayFragmentCallback
import app.replay.ReplayOwnerProvider
import app.replay.SliderChangeListener
import app.replay.ui.ReplayParticipantAdapter
import Y.DateFormatter
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.gms.maps.SupportMapFragment
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.view.ViewCompat
import app.analytics.StandardEvent

@AndroidEntryPoint
class RaceReplayFragment : Hilt_RaceReplayFragment() {

    @Inject
    lateinit var analytics: Analytics

    val binding: RaceReplayBinding by b_2.i0(this, BindReplayLayout, ActionPresenter(27))
    /**
     * All three producers share one lazily resolved back stack entry, so the store, factory and
     * extras come from the same owner, and that owner is only looked up when viewModel is first
     * read.
     */
    val viewModel: RaceReplayViewModel by run {
        val backStackEntry = lazy(ReplayOwnerProvider(this, 3))
        DialogButtonHolder(
            RaceReplayViewModel::class,
            LazyOwnerProducer(backStackEntry, 10),
            LambdaSwitch(10, this, backStackEntry),
            LazyOwnerProducer(backStackEntry, 11),
        )
    }
    internal val sharedViewModel: StateHolder by DialogButtonHolder(
        StateHolder::class,
        ReplayOwnerProvider(this, 0),
        ReplayOwnerProvider(this, 2),
        ReplayOwnerProvider(this, 1),
    )

    private val navController by g_2.K(this)

    /**
     * Created eagerly with the fragment, but the map is only attached in onViewCreated through
     * bind.
     */
    private val mapController = MapLifecycleObserver(this)

    /**
     * Built on first read; both places that use it cast it to ReplayParticipantAdapter.
     */
    private val adapter by lazy(MultiFunction(2, this))

    /**
     * The flag is read before pause() so it records the state the user left, and a null
     * isPlayingState value is saved as false.
     */
    override fun onPause() {
        super.onPause()

        // Store whether we were playing onPause, and resume it in onResume
        viewModel.savedStateHandle["playing_state"] = viewModel.isPlayingState.value == true
        viewModel.pause()
    }

    /**
     * A key never written, such as on a first resume, yields null and fails the == true test, so
     * playback does not start on its own.
     */
    override fun onResume() {
        super.onResume()

        // Resume only if we were playing onPause
        val wasPlaying = viewModel.savedStateHandle.get("playing_state") as Boolean?
        if (wasPlaying == true)
            viewModel.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Logged on each view creation, so a recreated view logs the event again.
        analytics.tracker.logEvent(
            app.analytics.AnalyticsEvent("race_replay_view", StandardEvent(null, 3))
        )

        // Apply window insets to the scroll view
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView, WindowInsetsListener(5, this))

        val mapFragment: SupportMapFragment = binding.mapContainer.getFragment()
        mapController.bind(mapFragment, ReplayFragmentCallback(this, 4))

        // Inside apply, this is the button, which getColorFromAttr receives; the listener
        // therefore names the fragment explicitly.
        binding.actionButton.apply {
            rippleColor = DateFormatter.getColorFromAttr(R.attr.colorSecondary, this)
            setOnClickListener(ReplayControlClickListener(this@RaceReplayFragment, 0))
        }

        binding.participantList.apply {
            addItemDecoration(SpacingItemDecoration(R.dimen.spacing_general, 3))
            // Within apply, a bare adapter would mean the RecyclerView's own property, so the
            // fragment's field has to be qualified.
            adapter = this@RaceReplayFragment.adapter as ReplayParticipantAdapter
        }

        binding.toggleButton.setOnClickListener(ReplayControlClickListener(this, 1))

        // Setup playback controls
        with(binding.playbackControls) {
            (seekbar as com.google.android.material.slider.Slider).addOnSliderTouchListener(RaceReplaySliderListener(this@RaceReplayFragment))
            seekbar.addOnChangeListener(SliderChangeListener(0, this@RaceReplayFragment)::onValueChange)

            slowButton.setOnClickListener(ReplayControlClickListener(this@RaceReplayFragment, 2))

            playPauseButton.setOnClickListener(ReplayControlClickListener(this@RaceReplayFragment, 3))

            fastButton.setOnClickListener(ReplayControlClickListener(this@RaceReplayFragment, 4))
        }

        // Setup compose UI
        with(binding.composeView) {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment's view rather than to window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent(composition.TrackedComposable(-1375270375, app.compare.ScreenContentLambda2(5, this@RaceReplayFragment), true))
        }

        // Observe view model state
        viewModel.participantState.observe(viewLifecycleOwner, ObserverWrapper(ReplayFragmentCallback(this, 6), 5))

        // Every stream is observed with viewLifecycleOwner, so observers are removed when the view
        // is destroyed and a recreated view does not stack duplicate observers.
        viewModel.endTime.observe(viewLifecycleOwner, ObserverWrapper(ReplayFragmentCallback(this, 7), 5))

        viewModel.secondsFlow.observe(viewLifecycleOwner, ObserverWrapper(ReplayFragmentCallback(this, 8), 5))

        viewModel.secondsOffsetState.observe(viewLifecycleOwner, ObserverWrapper(ReplayFragmentCallback(this, 0), 5))

        viewModel.isPlayingFlow.observe(viewLifecycleOwner, ObserverWrapper(ReplayFragmentCallback(this, 1), 5))

        viewModel.speedFactorFlow.observe(viewLifecycleOwner, ObserverWrapper(ReplayFragmentCallback(this, 2), 5))
    }


    // The names the replay's callbacks read these under: the navigation host, the shared
    // compare view model (its colours) and the participant list's adapter.
    val hostHelper get() = navController
    val compareViewModel: StateHolder get() = sharedViewModel
    /**
     * The cast runs on every read, since the lazy adapter is not typed as
     * ReplayParticipantAdapter.
     */
    val participantAdapter: ReplayParticipantAdapter get() = adapter as ReplayParticipantAdapter

    /** A tap on a participant of the list (app/functions/ActionPresenter kind 2): toggles it in the replay, as ReplayFragmentCallback kind 3. */
    fun onParticipantClick(participant: nu.veldezo.event_core.data.model.Participant, @Suppress("UNUSED_PARAMETER") selected: Boolean) {
        ReplayFragmentCallback(this, 3).invoke(participant)
    }
}
