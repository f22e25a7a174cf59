/*
 * Shows the race replay full screen: a map, a pager of participant pages with an indicator, and a
 * bottom sheet holding the seek slider and the speed and play buttons. Playback comes from
 * RaceReplayViewModel and the sheet's content from a separate detail view model, alongside the
 * shared StateHolder. The sheet starts hidden, and the companion's updateMapOffset shifts the map
 * container and pads the map as the sheet's size and offset change. Back presses go to a handler
 * registered in onCreate, and resetAndSeek clears the selection, seeks to the slider position and
 * leaves the screen.
 */
package nu.veldezo.event_core.feature.plus.compare.replay.fullscreen

import app.replay.ReplayPageTransformer
import app.profile.RoleSelectionTracker as Analytics
import app.lambda.ObserverWrapper
import B0.ViewModelOwnerProducer
import Bg.LazyOwnerProducer
import app.compare.StateHolder
import C1.DialogButtonHolder
import Ff.FullScreenBinding
import app.replay.MapLifecycleObserver
import app.replay.RaceReplayViewModel
import app.replay.SliderChangeListener
import Gg.ReplayParticipantPagerAdapter
import tracking.FragmentDispatcher
import app.fragment.glue.DispatchingPageCallback
import app.fragment.glue.RaceReplayBindingFunction
import app.fragment.glue.RaceReplayClickListener
import app.fragment.glue.RaceReplayViewModel as RaceReplayDetailViewModel
import app.fragment.glue.RaceReplayLazyProvider
import app.fragment.glue.RaceReplayObserver
import app.fragment.glue.ReplayViewModelFactorySupplier
import app.fragment.glue.ReplayViewModelStoreSupplier
import M2.BackPressedHandler
import Y.DateFormatter
import app.callbacks.DispatchLambda
import app.analytics.StandardEvent
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.LinearLayout
import androidx.camera.core.impl.utils.executor.g_2
import androidx.lifecycle.map
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import java.time.Duration
import javax.inject.Inject

@AndroidEntryPoint
class RaceReplayFullScreenFragment : Hilt_RaceReplayFullScreenFragment() {

    /**
     * Assigned in onViewCreated from the sheet container; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout>

    @Inject
    lateinit var analytics: Analytics

    val binding: FullScreenBinding by b_2.i0(this, RaceReplayBindingFunction.binder::invoke, DispatchLambda(0))
    val viewModel: RaceReplayViewModel by run {
        // One lazy owner feeds all three producers, so the view model's store, factory and extras
        // resolve against the same owner on first read.
        val backStackEntry = lazy(ReplayViewModelStoreSupplier(this, 3))
        DialogButtonHolder(
            RaceReplayViewModel::class,
            LazyOwnerProducer(backStackEntry, 20),
            ReplayViewModelFactorySupplier(this, backStackEntry, 0),
            LazyOwnerProducer(backStackEntry, 21),
        )
    }
    internal val detailViewModel: RaceReplayDetailViewModel by run {
        // LazyThreadSafetyMode.NONE skips locking, so this owner must be first read from a single
        // thread.
        val owner = lazy(
            LazyThreadSafetyMode.NONE,
            ViewModelOwnerProducer(17, ReplayViewModelStoreSupplier(this, 4))
        )
        DialogButtonHolder(
            RaceReplayDetailViewModel::class,
            LazyOwnerProducer(owner, 22),
            ReplayViewModelFactorySupplier(this, owner, 1),
            LazyOwnerProducer(owner, 23),
        )
    }
    internal val sharedViewModel: StateHolder by DialogButtonHolder(
        StateHolder::class,
        ReplayViewModelStoreSupplier(this, 0),
        ReplayViewModelStoreSupplier(this, 2),
        ReplayViewModelStoreSupplier(this, 1),
    )

    private val navController by g_2.K(this)
    /**
     * The map controller and the pager adapter are both built on first read and cast to their
     * concrete types at each use.
     */
    val mapController by lazy(RaceReplayLazyProvider(this, 0))
    /**
     * A single instance is kept for the fragment's life, yet it is added to the new
     * BottomSheetBehavior each time the view is created.
     */
    private val bottomSheetCallback = FragmentDispatcher(1, this)
    val adapter by lazy(RaceReplayLazyProvider(this, 1))
    private val pageChangeCallback = DispatchingPageCallback(0, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it on destroy; with no activity attached, nothing is
        // registered.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressedHandler(2, RaceReplayObserver(this, 9)))
    }

    /**
     * Captured before pause(), so the saved flag reflects whether playback was running when the
     * screen left the foreground.
     */
    override fun onPause() {
        super.onPause()

        // Store whether we were playing onPause, and resume it in onResume
        viewModel.savedStateHandle["playing_state"] = viewModel.isPlayingState.value == true
        viewModel.pause()
    }

    override fun onResume() {
        super.onResume()

        // Resume only if we were playing onPause
        val wasPlaying = viewModel.savedStateHandle.get("playing_state") as Boolean?
        if (wasPlaying == true)
            viewModel.play()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analytics.tracker.logEvent(
            app.analytics.AnalyticsEvent("race_replay_detail_view", StandardEvent(null, 3))
        )

        with(binding) {
            // Map controls
            actionButton.apply {
                rippleColor = DateFormatter.getColorFromAttr(R.attr.colorSecondary, this)
                // Inside apply and with(binding), this is the button or the binding, so every
                // listener names the fragment through this@RaceReplayFullScreenFragment.
                setOnClickListener(RaceReplayClickListener(this@RaceReplayFullScreenFragment, 4))
            }
            toggleButton.setOnClickListener(RaceReplayClickListener(this@RaceReplayFullScreenFragment, 0))

            val mapFragment: SupportMapFragment = mapContainer.getFragment()
            (mapController as MapLifecycleObserver).bind(
                mapFragment,
                RaceReplayObserver(this@RaceReplayFullScreenFragment, 0)
            )

            // Setup the bottom sheet, starting hidden
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet.container).apply {
                // The callback is attached before the sheet is hidden, so it is in place for every
                // later state change.
                addBottomSheetCallback(bottomSheetCallback)
                state = BottomSheetBehavior.STATE_HIDDEN
            }

            // Unlike RaceReplayFragment, the slider here gets only a change listener and no touch
            // listener.
            with(bottomSheet.payload) {
                (seekbar as com.google.android.material.slider.Slider).addOnChangeListener(SliderChangeListener(1, this@RaceReplayFullScreenFragment)::onValueChange)

                slowButton.setOnClickListener(RaceReplayClickListener(this@RaceReplayFullScreenFragment, 1))

                playPauseButton.setOnClickListener(RaceReplayClickListener(this@RaceReplayFullScreenFragment, 2))

                fastButton.setOnClickListener(RaceReplayClickListener(this@RaceReplayFullScreenFragment, 3))
            }
        }

        // Update the ViewPager
        binding.viewPager.apply {
            setPageTransformer(ReplayPageTransformer())
            // A bare adapter inside apply means the ViewPager2 property, hence the qualified
            // fragment field.
            adapter = this@RaceReplayFullScreenFragment.adapter as ReplayParticipantPagerAdapter
        }

        // Setup the page indicator view
        binding.pagerIndicator.attachToViewPager2(binding.viewPager)

        // Registered after the adapter is set; the callback object is reused, so a recreated view
        // registers the same instance on its new pager.
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        // Observe view model state
        detailViewModel.state.observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 2), 8))

        viewModel.endTime.observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 3), 8))

        viewModel.secondsFlow.observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 4), 8))

        viewModel.secondsOffsetState.observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 5), 8))

        // The pager's rows: each participant's latest passing at the replay time (ReplayPassingCollector).
        viewModel.combinedState.map { app.replay.ReplayPassingCollector().collectPassings(it.passings, it.selectedTime, it.race) }
            .observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 6), 8))

        viewModel.isPlayingFlow.observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 7), 8))

        viewModel.speedFactorFlow.observe(viewLifecycleOwner, ObserverWrapper(RaceReplayObserver(this, 8), 8))
    }

    /**
     * JvmStatic and JvmField expose these to Java callers as plain static members.
     */
    companion object {
        // The layout listener (app/fragment/glue/LayoutChangeDispatcher kind 0) reads these
        /** The delegated properties' metadata as the Java callers fetch it (none is read). */
        @JvmField
        val bindingProperties: Array<property.FragmentProperty> = arrayOf()

        /** [updateMapOffset] under the name the layout listener calls it (the sheet's measured height and Y). */
        @JvmStatic
        fun adjustForSheetHeight(f: RaceReplayFullScreenFragment, size: Int, offset: Float) = updateMapOffset(f, size, offset)

        /**
         * Moves the map container up by half of the difference between [size] and [offset]
         * and applies the same offset to the map.
         */
        @JvmStatic
        fun updateMapOffset(f: RaceReplayFullScreenFragment, size: Int, offset: Float) {
            // For size 800 and offset 200, centerOffset is 300, so the container moves to y = -300
            // and the map gets padding 300, 300; the division is done on floats, so a size of 801
            // gives 300.5.
            val centerOffset: Float = (size - offset) / 2
            f.binding.mapContainer.y = 0 - centerOffset
            val map = (f.mapController as MapLifecycleObserver).map
            // The map is nullable; when it is null the container still moves but no padding is
            // applied.
            if (map != null) {
                // toInt truncates, so 300.5 becomes 300.
                map.setPadding(centerOffset.toInt(), centerOffset.toInt())
            }
        }
    }

    /**
     * Clears the selection, seeks to the slider value in whole seconds (12.9 truncates to 12),
     * then pops the back stack; it reads the binding, so it needs a live view.
     */
    fun resetAndSeek() {
        viewModel.selectParticipant(null)
        viewModel.seekTo(Duration.ofSeconds((binding.bottomSheet.payload.seekbar as com.google.android.material.slider.Slider).value.toLong()))
        navController.popBackStack()
    }

    /** The sheet's view model for the Java sheet callback (tracking/FragmentDispatcher kind 1). */
    fun detailViewModel(): RaceReplayDetailViewModel = detailViewModel
}
