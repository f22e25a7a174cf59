/*
 * A one-argument callback for the tracking map: caseIndex picks which branch handles the value
 * passed to invoke. Most branches cast that value to the type they expect, such as Boolean,
 * TrackingState, Pair, PoiData, ChartItem, LatLng, Location, NavDirections or Long, so a callback
 * built with the wrong index for its source fails with a ClassCastException. The branches share
 * state through the fragment (map, sheetBehavior, binding, markerManager, mapFeatureController)
 * and through the view models (the marker list, locationCircle). Case 1 sets map and sheetBehavior
 * to null, and after that the branches that need them skip their map or sheet work.
 */
package tracking

import app.eventalert.EventAlertDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.location.Location
import android.os.RemoteException
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import binder.RemoteDelegate
import camera.CameraUpdates
import colors.ColorUtil
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import androidx.core.content.ContextCompat as ResourceCompat
import databinding.EventAlertDialogBinding as EventAlertBinding
import directions.FlagDirections
import app.display.ChartItem
import app.display.PoiData
import app.display.StartRacePreviewAction
import display.StopRacePreviewAction
import kotlinx.coroutines.launch
import mapdelegates.CircleDelegate
import mapdelegates.CircleDelegateProxy
import mapdelegates.ParcelWriter
import app.dialogs.RouteMapUtils.Companion.createPoiMarker
import navigation.NavDirections
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import theme.ThemeColors
import util.DateFormatter

/** Handles the tracking map callback selected by [caseIndex]. */
class TrackingMapCallback(val fragment: TrackingMapFragment, val caseIndex: Int) : (Any?) -> Unit {

    override fun invoke(maybeChange: Any?) {
        val trackingMapFragment = fragment
        when (caseIndex) {
            0 -> {
                // A false value stops following: it clears the follow flag and sets both the
                // followed item and the followed location to null. A true value changes nothing.
                val isWithinBounds = maybeChange as Boolean
                trackingMapFragment.let {
                    if (!isWithinBounds) {
                        val trackingMapViewModel = it.viewModel
                        trackingMapViewModel.isFollowing = false
                        trackingMapViewModel.followedItem.i(null)
                        it.viewModel.followedLocation.i(null)
                    }
                }
            }
            1 -> {
                // The keep-screen-on flag is cleared here as the map view is torn down.
                trackingMapFragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                // The bottom sheet callback is unregistered before the behavior reference is
                // dropped, so the behavior no longer calls into this fragment.
                trackingMapFragment.sheetBehavior?.let { behavior ->
                    val callback = trackingMapFragment.trackingCallback
                    behavior.removeBottomSheetCallback(callback)
                }
                trackingMapFragment.sheetBehavior = null
                // Once map is null, cases 10, 12 and 13 skip adding markers, drawing circles and
                // moving the camera.
                trackingMapFragment.map = null
            }

            2 -> {
                val races = maybeChange as List<*>
                val trackingMapViewModel = trackingMapFragment.viewModel
                // updateRaces is a suspend call, so it is launched in the view model's scope. The
                // list is passed on as List<*> without any check of its element type.
                trackingMapViewModel.viewModelScope.launch { trackingMapViewModel.updateRaces(races) }
            }
            3 -> {
                val isVisible = maybeChange as Boolean
                // GONE removes the button from layout, so the views around it can take its space.
                trackingMapFragment.binding.findParticipantsButton.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
            }
            4 -> {
                com.bumptech.glide.c_2.w(trackingMapFragment.navController, FlagDirections(true))
            }
            5 -> {
                val trackingState = maybeChange as TrackingState
                val binding = trackingMapFragment.binding
                // 4 is View.INVISIBLE, so a hidden title keeps its layout space. The progress bar
                // and the content layout below use GONE instead.
                val i = if (trackingState.showTitle) 0 else 4
                binding.titleText.setVisibility(i)
                // label2 and container4 exclude each other: with showLabel set, usesLabel() picks
                // which one shows, and with showLabel clear both are invisible.
                binding.label2.setVisibility(if (trackingState.showLabel && trackingState.usesLabel()) View.VISIBLE else View.INVISIBLE)
                binding.container4.setVisibility(if (trackingState.showLabel && !trackingState.usesLabel()) View.VISIBLE else View.INVISIBLE)
                binding.groupHeader.setVisibility(if (trackingState.showHeader) View.VISIBLE else View.INVISIBLE)
                binding.groupLogo.setVisibility(if (trackingState.showLogo) View.VISIBLE else View.INVISIBLE)
                binding.groupIcon.setVisibility(if (trackingState.showIcon) View.VISIBLE else View.INVISIBLE)
                binding.progressBar.setVisibility(if (trackingState.showProgress) View.VISIBLE else View.GONE)
                // Of all the states, only EmptyTrackingMapUiState hides the whole content layout.
                binding.contentLayout.setVisibility(if (trackingState !is EmptyTrackingMapUiState) View.VISIBLE else View.GONE)
                // Location updates are requested on every state passed in with requestLocation
                // set, not only when that flag changes.
                if (trackingState.requestLocation) {
                    trackingMapFragment.requestLocationUpdates()
                }
            }
            6 -> {
                val mapFeatureController = trackingMapFragment.mapFeatureController
                // The dialog is shown only when no controller is stored or the stored one is not
                // showing, so repeated events do not stack dialogs.
                if (mapFeatureController == null || !mapFeatureController.isShowing) {
                    val context = trackingMapFragment.requireContext()
                    val dialog = EventAlertDialog(context)
                    dialog.setIcon(R.drawable.ic_signal, null)
                    dialog.setMessage(trackingMapFragment.getString(R.string.you_are_not_sharing_your_location))
                    val description = trackingMapFragment.getString(R.string.enable_gps_location_description)
                    // The dialog's binding is cast to reach the description views, and the code
                    // makes them visible itself.
                    val dialogBinding = dialog.binding as EventAlertBinding
                    dialogBinding.descriptionText.setText(description)
                    dialogBinding.descriptionContainer.setVisibility(View.VISIBLE)
                    dialogBinding.descriptionText.setVisibility(View.VISIBLE)
                    dialog.setPositiveButton(R.string.profile_setup_gps_enable_gps, DialogClickHandler(trackingMapFragment, 1))
                    dialog.setNegativeButton(context.getString(R.string.general_cancel), GpsPopupDismissListener(0))
                    // The result of show() is stored in mapFeatureController, so the check above
                    // sees this dialog on the next call.
                    trackingMapFragment.mapFeatureController = dialog.show()
                }
            }

            7 -> {
                // The pair's type arguments are erased at runtime, so a wrong element type only
                // fails when that element is used.
                val (trackingMapEvents, participants) = maybeChange as Pair<TrackingMapEvents?, List<ParticipantPassingInfo>?>
                // A null event, or one of no known kind, leaves the current message and subtitle unchanged.
                if (trackingMapEvents == null) return
                val participantMessage = trackingMapFragment.binding.messageText
                participantMessage.text = when (trackingMapEvents) {
                    is Countdown -> DateFormatter.formatCountdown(trackingMapEvents.countdown, false, false, null, 31)
                    is StartedState -> trackingMapEvents.title
                    is FinishedState -> trackingMapEvents.title
                    else -> return
                }
                val participantSubtitle = trackingMapFragment.binding.subtitleText
                participantSubtitle.text = when (trackingMapEvents) {
                    is Countdown -> trackingMapFragment.getString(R.string.gps_tracking_countdown_subtitle)
                    is StartedState -> {
                        // The match is by participant info id. With no passing list or no match,
                        // the plain DURING subtitle is used, the same as for a match that is not
                        // passing.
                        val participantPassingInfo = participants?.find { it.info.id == trackingMapEvents.participant.info.id }
                        if (participantPassingInfo != null) {
                            if (participantPassingInfo.isPassing) {
                                trackingMapEvents.participant.passingSubtitle(trackingMapFragment.requireContext(), ParticipantState.DURING, participantPassingInfo.passing)
                            } else {
                                trackingMapEvents.participant.subtitle(trackingMapFragment.requireContext(), ParticipantState.DURING)
                            }
                        } else {
                            trackingMapEvents.participant.subtitle(trackingMapFragment.requireContext(), ParticipantState.DURING)
                        }
                    }

                    is FinishedState -> trackingMapEvents.participant.subtitle(
                        trackingMapFragment.requireContext(),
                        null as ParticipantState?
                    )
                    else -> return
                }
            }

            8 -> {
                trackingMapFragment.binding.let { binding ->
                    val shouldBeEnabled = maybeChange as Boolean
                    // The branch acts only when the enabled state differs, so repeating the same
                    // value does nothing. The tint is then chosen from the new state: an enabled
                    // title gets gps_disabled, and a disabled one gets color_on_background_24.
                    if (shouldBeEnabled != binding.titleText.isEnabled()) {
                        binding.titleText.isEnabled = shouldBeEnabled
                        binding.titleText.backgroundTintList = if (binding.titleText.isEnabled()) {
                            ResourceCompat.getColorStateList(trackingMapFragment.requireContext(), R.color.gps_disabled)
                        } else {
                            ResourceCompat.getColorStateList(trackingMapFragment.requireContext(), R.color.color_on_background_24)
                        }
                    }
                }
            }

            9 -> {
                val gpsTrackingData = maybeChange as GpsTrackingData
                trackingMapFragment.raceViewModel.participantSelection.k(gpsTrackingData)
            }

            10 -> {
                val state = maybeChange as PoiData
                val poiData = trackingMapFragment.binding.fabFourth
                val tintList: ColorStateList
                val pois: List<Poi> = state.pois
                val selectedPoi: Poi? = state.selectedPoi
                // The POI button gets the accent tint while POIs are visible. Otherwise it gets
                // colorOnBackground, resolved against the button itself.
                if (state.poisVisible) {
                    tintList = ThemeColors.accentTintList()
                } else {
                    val color = DateFormatter.resolveColor(R.attr.colorOnBackground, poiData)
                    tintList = ColorStateList.valueOf(color)
                }
                poiData.setImageTintList(tintList)
                // trackedParticipantIds holds the POI markers added below. Each one is removed
                // from the map and the list is cleared before the rebuild, so markers do not pile
                // up across updates.
                val markers = trackingMapFragment.viewModel.trackedParticipantIds
                for (marker in markers) {
                    marker.remove()
                }
                markers.clear()
                for (poi in pois) {
                    val latLng = poi.toLatLng()
                    val selectedPoiLocation = selectedPoi?.toLatLng()
                    // Selection compares coordinates, so every POI at the selected POI's position
                    // is drawn as selected.
                    val isSelected = latLng == selectedPoiLocation
                    val map = trackingMapFragment.map
                    if (map != null) {
                        val markerOpts =
                            com.google.android.gms.maps.model.l_2()
                        markerOpts.a = poi.toLatLng()
                        markerOpts.n = if (isSelected) Float.MAX_VALUE else 600.0f
                        trackingMapFragment.requireContext().let {
                            markerOpts.d = createPoiMarker(it, poi, isSelected)
                        }
                        markerOpts.e = 0.5f
                        markerOpts.f = 1.0f
                        // This flag is true whenever POIs are visible or this POI is selected, so
                        // a selected POI keeps it even while POIs are hidden.
                        markerOpts.h = state.poisVisible || isSelected
                        // addMarker can return null. Only added markers are tagged with their Poi
                        // and kept, so the next update can remove them.
                        val addedMarker = map.addMarker(markerOpts)
                        if (addedMarker != null) {
                            addedMarker.setTag(poi)
                            trackingMapFragment.viewModel.trackedParticipantIds.add(addedMarker)
                        }
                    }
                }
                // With no selected POI the sheet state is set to 5. A selected POI fills the sheet
                // first and then sets the state to 3.
                if (selectedPoi == null) {
                    trackingMapFragment.sheetBehavior?.state = 5
                } else {
                    val bottomSheet = trackingMapFragment.binding.bottomSheet
                    val context = trackingMapFragment.context
                    // Without a context, as when the fragment is detached, the sheet is left as it
                    // was.
                    if (context != null) {
                        val poiName = bottomSheet.poiName as TextView
                        val poiDistance = bottomSheet.poiDistance as TextView
                        val poiAddress = bottomSheet.poiAddress as TextView
                        poiName.setText(selectedPoi.name)
                        val distance = selectedPoi.distanceText(context)
                        poiAddress.setText(distance)
                        // Each text line is shown only when its text is non-empty. For example, an
                        // empty address hides its view with GONE.
                        poiAddress.setVisibility(if (distance.length > 0) View.VISIBLE else View.GONE)
                        val address = selectedPoi.address
                        poiDistance.setText(address)
                        poiDistance.setVisibility(if (address.length > 0) View.VISIBLE else View.GONE)
                        trackingMapFragment.sheetBehavior?.state = 3
                        // Opening a POI calls onParticipantClosed with null. The final else branch
                        // does the reverse: it clears the POI before setting a participant.
                        trackingMapFragment.viewModel.onParticipantClosed(null as Long?)
                        val poiButton = bottomSheet.poiButton as EventButton
                        poiButton.setOnClickListener(ActionClickListener(0, trackingMapFragment, selectedPoi))
                    }
                }
            }

            11 -> {
                val state = maybeChange as ChartItem?
                when (state) {
                    is StartRacePreviewAction -> {
                        val selectedRace = state.raceHighlights
                        val race = selectedRace.race
                        val raceHighlights = selectedRace.highlights
                        val timelines = race.lazyTimelines
                        // With no timelines there are no bounds, and the centre falls back to the
                        // last highlight; with no highlights either, no preview is started.
                        val bounds = if (timelines.isNotEmpty()) {
                            // For example, with no timelines and highlights A then B, the bounds
                            // are null and the centre is B's coordinate.
                            val boundsBuilder = LatLngBounds.Builder()
                            timelines.forEach { boundsBuilder.include(LatLng(it.latitude, it.longitude)) }
                            boundsBuilder.build()
                        } else {
                            null
                        }
                        val center = if (bounds != null) {
                            bounds.center
                        } else {
                            raceHighlights.lastOrNull()?.coordinate
                        }
                        val mapMarkerAdder = trackingMapFragment.markerManager
                        if (mapMarkerAdder != null && center != null) {
                            // The preview gets the highlights, the centre and the timeline points
                            // as LatLng. Without a markerManager no preview starts, but the icon
                            // below still switches to stop.
                            mapMarkerAdder.startPreview(raceHighlights, center, timelines.map { LatLng(it.latitude, it.longitude) })
                        }
                        trackingMapFragment.binding.fabThird.setImageDrawable(trackingMapFragment.requireContext().getDrawable(R.drawable.ic_stop_circle_outline))
                    }
                    // Without an is, this arm matches StopRacePreviewAction by equality, as an
                    // object value.
                    StopRacePreviewAction -> {
                        val markerManager = trackingMapFragment.markerManager
                        if (markerManager != null) {
                            markerManager.stopPreview()
                        }
                        trackingMapFragment.binding.fabThird.setImageDrawable(trackingMapFragment.requireContext().getDrawable(R.drawable.ic_play_circle_outline))
                    }
                    null -> {
                        // A null item resets the icon to play without calling stopPreview.
                        trackingMapFragment.binding.fabThird.setImageDrawable(trackingMapFragment.requireContext().getDrawable(R.drawable.ic_play_circle_outline))
                    }
                }
            }

            12 -> {
                val position = maybeChange as LatLng?
                var circle: com.google.android.gms.maps.model.e_2? = null
                if (position != null) {
                    val googleMapProxy = trackingMapFragment.map
                    if (googleMapProxy != null) {
                        val circleOptions =
                            com.google.android.gms.maps.model.f_2()
                        circleOptions.c = 10f
                        circleOptions.d = Color.BLACK
                        circleOptions.e = Color.TRANSPARENT
                        circleOptions.f = 0.0f
                        circleOptions.g = true
                        circleOptions.h = false
                        circleOptions.i = null
                        circleOptions.b = 250.0
                        circleOptions.a = position
                        // These assignments overwrite c, d, e and f set above, so only the later
                        // values are written to the parcel.
                        circleOptions.e = ColorUtil.setAlpha(ThemeColors.accentColor(), 51)
                        circleOptions.c = android.support.v4.media.session.b_2.x(1).toFloat()
                        circleOptions.d = ThemeColors.accentColor()
                        circleOptions.f = 300.0f
                        // Adds the circle through the map's binder delegate
                        try {
                            val delegate = googleMapProxy.delegate
                            val data = delegate.obtainParcel()
                            ParcelWriter.writeParcelable(data, circleOptions)
                            val reply = delegate.transactForReply(data, 35)
                            val binder = reply.readStrongBinder()
                            var circleDelegate: CircleDelegate? = null
                            if (binder != null) {
                                // When the binder lives in the same process, its local interface
                                // is used directly. Otherwise CircleDelegateProxy wraps the
                                // binder.
                                val localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate")
                                circleDelegate = if (localInterface is CircleDelegate) {
                                    localInterface
                                } else {
                                    CircleDelegateProxy(binder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 3)
                                }
                            }
                            // The reply parcel is recycled only after its binder has been read.
                            reply.recycle()
                            circle = com.google.android.gms.maps.model.e_2(circleDelegate)
                        } catch (e: RemoteException) {
                            // The RemoteException is rethrown unchecked before the code below
                            // runs, so the old circle stays stored and is not removed.
                            throw RuntimeRemoteException(e)
                        }
                    }
                }
                val viewModel = trackingMapFragment.raceViewModel
                val previousCircle = viewModel.locationCircle
                // The old circle is removed only after the new one has been added, and just before
                // locationCircle is replaced.
                if (previousCircle != null) {
                    // Removes the previous circle through its binder delegate
                    try {
                        val delegate: RemoteDelegate = previousCircle.a as CircleDelegateProxy
                        delegate.transactNoReply(delegate.obtainParcel(), 1)
                    } catch (e: RemoteException) {
                        throw RuntimeRemoteException(e)
                    }
                }
                viewModel.locationCircle = circle
            }

            13 -> {
                val location = maybeChange as Location
                val map = trackingMapFragment.map
                if (map != null) {
                    val latitude = location.getLatitude()
                    val longitude = location.getLongitude()
                    val latLng = LatLng(latitude, longitude)
                    // The camera moves to the location with zoom 19, tilt 45 and bearing 0.
                    val cameraPosition = CameraUpdates.newCameraPosition(CameraPosition(latLng, 19.0f, 45.0f, 0.0f))
                    map.animateCamera(cameraPosition)
                }
            }

            14, 15, 16 -> {
                // Cases 14, 15 and 16 share this branch and ignore the value. TrackingMapAction
                // passes a callback with index 16 to startTracking.
                trackingMapFragment.showNetworkError()
            }

            17 -> {
                val navDirections = maybeChange as NavDirections
                // This is the same navigation call as case 4, but the directions come from the
                // value passed in.
                com.bumptech.glide.c_2.w(trackingMapFragment.navController, navDirections)
            }

            else -> {
                // Any index not listed above, such as 18, treats the value as a participant id:
                // the POI is cleared first, then the participant is set.
                val participantId = maybeChange as Long
                val viewModel = trackingMapFragment.viewModel
                viewModel.selectPoi(null)
                viewModel.setParticipantId(participantId)
            }
        }
    }
}
