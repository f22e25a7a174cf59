/*
 * Shows an event's details in a bottom sheet dialog that opens fully expanded. The event id comes
 * from the navigation arguments and is pushed into the view model in onCreate. In onViewCreated,
 * click listeners and LiveData observers fill in the title, finisher count, followed participants
 * and routes, and navigate when the view model emits a direction. A coroutine on the view
 * lifecycle then embeds a lite-mode map, waits for it to load and styles it. Only after that does
 * it add a second routes observer and expose the map through googleMap. animateTextHeight fades a
 * text view out, resizes it, then fades it back in.
 */
package nu.veldezo.event_core.feature.event_detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.viewBinding
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.lazyNavController
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import eventdetail.EventDetailArgs
import app.eventdetail.listeners.EventDetailViewModel
import app.eventdetail.listeners.RaceSportAdapter
import app.eventdetail.listeners.EventDetailActionListener
import app.eventdetail.listeners.EventDetailStateObserver
import app.timeline.FragmentObserver
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import nu.veldezo.event_core.databinding.FragmentEventDetailBottomSheetBinding
import app.participants.ParticipantsAdapter
import sports.SportFilterState
import app.event.tasks.StartupViewModel
import app.timeline.ItemSpacingDecoration

@AndroidEntryPoint
class EventDetailBottomSheetFragment : Hilt_EventDetailBottomSheetFragment() {

    /**
     * Being lateinit, reading this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sportFilterState: SportFilterState
    /**
     * Stays null until setupMap has loaded and styled the map, so any reader must handle null.
     */
    var googleMap: GoogleMap? = null
    /** Set by the Hilt base on attach; the detail observer reads it before the footer button. */
    lateinit var configBridge: config.ConfigBridge
    val binding by viewBinding(FragmentEventDetailBottomSheetBinding::bind) {
        it.itemList.adapter = null
    }
    val viewModel by viewModels<EventDetailViewModel>()
    val sharedViewModel by activityViewModels<StartupViewModel>()
    val navController by lazyNavController()
    val navArgs by navArgs<EventDetailArgs>()
    /**
     * Built with the fragment rather than the view, so the same adapter outlives each view and is
     * attached again in onViewCreated.
     */
    val rowAdapter = ParticipantsAdapter(this, true)
    val pageAdapter = RaceSportAdapter(RaceSportAdapter.ITEM_CALLBACK)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet skips the collapsed state and moves straight between expanded and hidden.
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the id is fed in once per fragment instance, before any observer is
        // attached. Recreating only the view does not set it again.
        viewModel.eventIdTrigger.value = navArgs.eventId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Layout-change animations inside contentLayout no longer animate its parent views as
        // well.
        binding.contentLayout.layoutTransition.setAnimateParentHierarchy(false)
        binding.chevronIcon.setOnClickListener { dismiss() }

        binding.logoImage.setOnClickListener { viewModel.openRaceSection() }

        binding.itemList.adapter = rowAdapter
        binding.photoList.adapter = pageAdapter
        binding.photoList.addItemDecoration(ItemSpacingDecoration(1, this))
        // context is null once the fragment is detached, and the click is then ignored.
        binding.labelText.setOnClickListener { context?.let { viewModel.showInformation(it) } }

        // eventLiveData has two observers: this one, and the lambda below that sets the title and
        // subtitle.
        viewModel.eventLiveData.observe(viewLifecycleOwner, FragmentObserver(12, this))
        // Share, favorite and logo clicks use one listener class, told apart by the number passed
        // as the second argument.
        binding.shareIcon.setOnClickListener(EventDetailActionListener(this, 0))
        binding.favoriteIcon.setOnClickListener(EventDetailActionListener(this, 1))
        binding.logo.setOnClickListener(EventDetailActionListener(this, 2))
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            event?.let {
                binding.titleText.text = event.name
                binding.subtitleText.text =
                    getString(R.string.count_finished, event.finishers.toString())
            }
        }
        viewModel.eventState.observe(viewLifecycleOwner) {
            // The label opens the information view when tapped. It is shown only while the event
            // state is non-null.
            binding.labelText.isVisible = it != null
        }
        viewModel.followingLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // Two entries are always submitted; the list is hidden only when there is nothing
                // to follow, and is shown again here.
                binding.itemList.isVisible = true
                rowAdapter.submitList(listOf(it.participant1, it.participant2))
            } else {
                binding.itemList.isVisible = false
            }
        }
        viewModel.openEventEvent.observe(viewLifecycleOwner) { direction -> navController.navigate(direction) }
        viewModel.routesLiveData.observe(viewLifecycleOwner) { routes ->
            binding.photoList.isVisible = routes.isNotEmpty()
            pageAdapter.submitList(routes)
        }

        // Tied to the view lifecycle, so the map setup is cancelled with the view it was started
        // for.
        viewLifecycleOwner.lifecycleScope.launch {
            setupMap()
            // Registered only after setupMap returns, so googleMap is already set when this runs.
            // Because LiveData hands its latest value to a new observer, the current routes arrive
            // straight away.
            viewModel.routesLiveData.observe(viewLifecycleOwner) { EventDetailStateObserver(this@EventDetailBottomSheetFragment, 3)(it) }
        }
    }

    private suspend fun setupMap() {
        // Lite mode draws a static image of the map instead of an interactive one.
        val mapFragment = SupportMapFragment.newInstance(GoogleMapOptions().liteMode(true))

        childFragmentManager.beginTransaction()
            .replace(binding.mapContainer.id, mapFragment)
            .commit()

        // Turns the async callback into a suspension that resumes with the map. A resume that
        // arrives after cancellation is ignored.
        val map = suspendCancellableCoroutine<GoogleMap> { continuation ->
            mapFragment.getMapAsync { continuation.resume(it) }
        }

        // This wait is cancelled with the view; if the map never reports loaded, the coroutine
        // stays suspended until then.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // Styling is skipped if the fragment has lost its context by this point.
        context?.let {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style_no_icons))
        }
        map.setTrafficEnabled(false)

        // Hides the toolbar that offers directions and opening the location in Google Maps.
        map.uiSettings.isMapToolbarEnabled = false

        // Swallow map clicks
        map.setOnMapClickListener { }

        // Assigned last, so a non-null googleMap always means the map is loaded and styled.
        googleMap = map
    }

    /**
     * Runs three 200 ms steps in order, 600 ms in total: fade to alpha 0, animate the height to
     * finalHeight, then fade back to 1. maxLines changes to finalLines only when the height step
     * ends, while the text is invisible, so the new line limit never shows at the old height.
     */
    fun animateTextHeight(
        textView: TextView,
        finalLines: Int,
        finalHeight: Int
    ) {

        val fadeOutAlpha = ObjectAnimator.ofFloat(textView, "alpha", 0f).apply {
            this.duration = 200L
        }

        // Animating "height" calls TextView.setHeight, which fixes the view at that many pixels
        // from then on.
        val heightAnimation = ObjectAnimator.ofInt(textView, "height", finalHeight).apply {
            this.duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    textView.maxLines = finalLines
                }
            })
        }

        val fadeInAlpha = ObjectAnimator.ofFloat(textView, "alpha", 1f).apply {
            this.duration = 200L
        }

        // Chain the animations in sequence
        AnimatorSet().apply {
            playSequentially(fadeOutAlpha, heightAnimation, fadeInAlpha)
            start()
        }
    }

    // The sheet's binding under the name ViewActionHandler (kind 3, the description's read-more) reads it by.
    fun getBinding8(): FragmentEventDetailBottomSheetBinding = binding
}
