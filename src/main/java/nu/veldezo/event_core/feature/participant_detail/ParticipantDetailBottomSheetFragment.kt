/*
 * Shows one participant's details in a bottom sheet that opens expanded and fitted to its content.
 * On view creation it logs a view event, styles the follow and subscribe buttons, and binds the
 * detail view model's streams to views, navigation, a toast, a sign-in dialog and dismissal. It
 * then starts one coroutine that readies the map preview and another that loads the participant by
 * the registration id from the navigation arguments. Following sets participantFollowing through
 * the activity-scoped StartupViewModel's callback and followedEvent. Map taps go to the view
 * model's onMapClicked.
 */
package nu.veldezo.event_core.feature.participant_detail

import analytics.ParticipantEventParams
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.widget.Toast
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MapStyleOptions
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import maps.internal.proxy.GoogleMapProxy
import nu.veldezo.event_core.data.model.Participant
import app.databinding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.global.Feature
import participant.ParticipantViewModel
import participant.detail.ParticipantDetailArgs
import participant.detail.ParticipantDetailViewModel
import app.event.tasks.StartupViewModel
import app.eventalert.EventAlertDialog
import participant.detail.ParticipantClickListener
import theme.ThemeColors

@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment : Hilt_ParticipantDetailBottomSheetFragment() {

    val binding by b_2.i0(this, FragmentParticipantDetailBottomSheetBinding::bind) { }
    /**
     * registrationId feeds the view analytics event, subscription and loading. navArgs fails when
     * read if the sheet has no arguments.
     */
    val args by navArgs<ParticipantDetailArgs>()

    val viewModel by viewModels<ParticipantDetailViewModel>()

    /**
     * Scoped to the activity, so this view model outlives the sheet and is shared with other
     * fragments of the same activity.
     */
    private val followViewModel by activityViewModels<StartupViewModel>()

    private val participantViewModel by viewModels<ParticipantViewModel>()

    // The elevation view model (lazy) that the participant's elevation chart updates
    val mapViewModel = viewModels<app.dispatch3.ElevationViewModel>()

    /**
     * Set only at the end of setupGoogleMap, once the map has loaded. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var googleMap: GoogleMapProxy

    private val navController by g_2.K(this)

    // The navigation controller as ParticipantDetailObserver2 reads it
    val contextHolder get() = navController
    // And as the dialog listener (ParticipantClickListener) reads it
    val configStore get() = navController

    /**
     * Lazy, so ThemeColors.button() is read on first use rather than when the fragment is
     * constructed.
     */
    private val eventColor by lazy { ThemeColors.button() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the parent dialog is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Fit-to-contents together with the expanded state opens the sheet at its full content
        // height instead of stopping at the peek height.
        dialog.behavior.isFitToContents = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        return dialog
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        super.onViewCreated(v, savedInstanceState)

        val mAnimationDuration = requireContext().resources.getInteger(android.R.integer.config_shortAnimTime)

        // Logged on every view creation, so a recreated view logs the view event again.
        viewModel.analytics.tracker.track(
            AnalyticsEvent("participant_detail_view", ParticipantEventParams(args.registrationId))
        )

        // The loader stays visible until the participant observer below sees a non-null
        // participant.
        binding.loader.isVisible = true

        binding.timeCircle.setFinishedStrokeColor(ThemeColors.splitBar())

        // When the profile feature is off, the button is gone, and its click listener below cannot
        // be reached.
        binding.buttonFollow.isVisible = Feature.PROFILE.isEnabled()

        binding.buttonFollow.apply {
            setTextColor(ThemeColors.button())
            setIconTint(ThemeColors.buttonText())
            setOnClickListener {
                // Does nothing until a participant has loaded.
                viewModel.participant.value?.let {
                    followParticipant(it)
                }
            }
        }

        binding.buttonSubscribe.apply {
            setTextColor(ThemeColors.button())
            setIconTint(ThemeColors.buttonText())
            setOnClickListener {
                // The click is tracked before subscribe is called.
                viewModel.trackSubscribeClick(args.registrationId)
                viewModel.subscribe(args.registrationId)
            }
        }

        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            binding.loader.isVisible = participant == null
        }

        // The header, state view and before/during/after child screen; the progress bar
        viewModel.participant.observe(viewLifecycleOwner, participant.detail.ParticipantDetailObserver2(this, 0))
        viewModel.progress.observe(viewLifecycleOwner, participant.detail.ParticipantDetailObserver2(this, 1))

        viewModel.isFollowing.observe(viewLifecycleOwner) { following ->
            binding.buttonFollow.isSelected = following
        }

        viewModel.subscribing.observe(viewLifecycleOwner) { subscribing ->
            binding.buttonSubscribe.isEnabled = !subscribing
        }

        viewModel.isSubscribed.observe(viewLifecycleOwner) { subscribed ->
            binding.buttonSubscribe.isSelected = subscribed
        }

        viewModel.showMap.observe(viewLifecycleOwner) { show ->
            binding.mapContainer.isVisible = show
        }

        // progress is observed twice. The observer above fills the progress bar, and this one
        // hides the time circle while progress is null.
        viewModel.progress.observe(viewLifecycleOwner) { progress ->
            binding.timeCircle.isVisible = progress != null
        }

        // The view model supplies the directions, and this sheet only performs them.
        viewModel.openProfileEvent.observe(viewLifecycleOwner) { directions ->
            navController.navigate(directions)
        }

        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // Passes false to participantFollowing.k, the same value the callback in followParticipant
        // passes.
        viewModel.followedEvent.observe(viewLifecycleOwner) {
            viewModel.participantFollowing.k(false)
        }

        // Lets the view model close the sheet.
        viewModel.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // A signed-out user's Compare (loginRequested) asks to sign in, as the first commit's
        // ParticipantDetailObserver does on this sheet; its button opens the profile
        viewModel.loginRequested.observe(viewLifecycleOwner) {
            // A new dialog is built and shown on every loginRequested emission. The positive label
            // joins the login and registration strings with a slash, and its click goes to
            // ParticipantClickListener with code 1.
            EventAlertDialog(requireContext()).apply {
                setIcon(R.drawable.ic_profile, ThemeColors.primaryColor())
                setTitle(R.string.not_logged_in)
                setMessage(R.string.tracx_plus_not_logged_in_message)
                setPositiveButton(getString(R.string.login_title) + "/" + getString(R.string.registration_title),
                    ParticipantClickListener(this@ParticipantDetailBottomSheetFragment, 1))
                setNegativeButton(R.string.general_cancel)
            }.show()
        }

        // launch does not block, so map setup and the participant load below proceed side by side,
        // and neither waits for the other.
        lifecycleScope.launch {
            setupGoogleMap()
        }

        // Started after every observer above is registered, so they are in place before the load
        // begins.
        g_2.C(this).launch {
            viewModel.loadParticipant(args.registrationId)
        }
        // The elevation section's profile: the participant's race's, from the elevation function (ActionPresenter kind 3)
        app.functions.ActionPresenter(3, mapViewModel.value).invoke()
    }

    //region: Listeners

    fun followParticipant(participant: Participant) {
        // Logs the click with the participant's own id, not the sheet's registration id.
        viewModel.analytics.tracker.track(
            AnalyticsEvent("participant_detail_click_follow", ParticipantEventParams(participant.id))
        )
        // true goes to participantFollowing.k before the follow request starts, and false follows
        // in the request's callback.
        viewModel.participantFollowing.k(true)

        // requireContext throws if this runs while the sheet is not attached.
        followViewModel.followParticipant(requireContext(), participant) {
            viewModel.participantFollowing.k(false)
        }
    }

    // The live-tracking button of the header opens the tracking map on the participant, as the
    // map preview's tap does
    fun openLiveTracking(participantId: Long) {
        viewModel.onMapClicked()
    }

    //endregion

    //region: Google Map

    // Waits for the map and its first load before styling it and locking it down
    private suspend fun setupGoogleMap() {
        // mapContainer must already hold a SupportMapFragment, which getFragment returns as that
        // type.
        val mapFragment = binding.mapContainer.getFragment<SupportMapFragment>()
        // Turns the callback into a suspension. The lambda given to mapFragment.i resumes the
        // coroutine with the map, unless lifecycleScope has cancelled it first.
        val map = suspendCancellableCoroutine<GoogleMapProxy> { continuation ->
            mapFragment.i { continuation.resume(it) }
        }
        // Also waits for the first full map load before styling. This wait is cancellable too, so
        // it ends when the load callback fires or the fragment is destroyed.
        suspendCancellableCoroutine<Unit> { continuation ->
            map.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // All styling and lockdown steps run once per view creation, because setupGoogleMap is
        // launched from onViewCreated.
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(requireContext(), R.raw.map_style_no_icons))
        // Removes any markers or shapes already on the map, so configuration starts from an empty
        // map.
        map.clear()
        // With every control and gesture off, the map acts as a static preview, while taps still
        // reach the click listeners set below.
        map.uiSettings.apply {
            disableCompass()
            disableMapToolbar()
            disableZoomControls()
            disableMyLocationButton()
            disableIndoorLevelPicker()
            setAllGesturesEnabled(false)
        }
        // Returning true marks marker clicks as handled, which suppresses the default camera move
        // and info window.
        map.setOnMarkerClickListener(com.google.android.gms.maps.GoogleMap.OnMarkerClickListener { true })
        // Any tap on the map goes to the same onMapClicked that openLiveTracking calls.
        map.setOnMapClickListener(com.google.android.gms.maps.GoogleMap.OnMapClickListener {
            viewModel.onMapClicked()
        })
        // Assigned last, so googleMap is set only after the map has loaded and been configured.
        googleMap = map
    }

    //endregion

    companion object {
        // The delegated properties as the Java dialog listener reads them
        @JvmField
        val delegatedProperties: Array<properties.FragmentProperty> = arrayOf()
    }
}
