/*
 * Reacts to values observed for the route map fragment, choosing its behaviour by an integer type
 * code fixed at construction. Each code casts the incoming value to the type it expects, so a
 * value of another type throws ClassCastException. The reactions redraw POI markers and the
 * details sheet, drive the route-preview player and its button icon, move the camera, reset
 * tracking state or navigate. POI markers live in the view model's poiMarkers list, which lets
 * each update remove the previous markers before drawing new ones.
 */
package app.event.tracking

import android.content.res.ColorStateList
import android.location.Location
import android.view.View
import androidx.lifecycle.s0_2
import app.dialogs.RouteMapUtils
import app.explore.ThemeColors
import camera.CameraUpdates
import com.bumptech.glide.c_2
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import navigation.RouteMapDirections
import nu.veldezo.event_core.feature.route.RouteMapFragment
import app.display.PoiData
import app.display.StartRacePreviewAction
import preview.StopRacePreviewAction
import preview.TrackingPreviewAction
import themes.ThemeAttrs
import tracking.ActionClickListener

class RouteMapObserver(private val fragment: RouteMapFragment, private val type: Int) : (Any?) -> Unit {

    /**
     * Type 0 redraws POIs, 1 resets tracking on false, 2 drives the preview, 3 and 5 move the
     * camera, 4 forwards the location, 6 starts a list update and any other code navigates.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val poiData = value as PoiData
                val poiButton = fragment.binding.poiButton
                val selectedPoi = poiData.selectedPoi
                // The POI button uses the accent tint when all POIs are shown, otherwise the
                // theme's colorOnBackground.
                val tint = if (poiData.showAll) {
                    ThemeColors.accentTint()
                } else {
                    ColorStateList.valueOf(ThemeAttrs.resolveColor(R.attr.colorOnBackground, poiButton))
                }
                poiButton.imageTintList = tint

                // Old markers are removed from the map and the list emptied first, so repeated
                // updates never stack duplicate markers.
                val markers = fragment.viewModel.poiMarkers
                for (marker in markers) {
                    marker.remove()
                }
                markers.clear()

                for (poi in poiData.pois) {
                    // A POI counts as selected when its position equals the selected POI's; with
                    // no selection nothing matches.
                    val selected = poi.latLng == selectedPoi?.latLng
                    val googleMap = fragment.googleMap
                    // Without a map no markers are added, though the old ones were still cleared
                    // above.
                    if (googleMap != null) {
                        // The selected marker gets the highest z-index so it draws above the
                        // others at 600; the bottom-centre anchor puts the pin tip on the point;
                        // unselected POIs are added but stay invisible unless show-all is on.
                        val options = MarkerOptions()
                            .position(poi.latLng)
                            .zIndex(if (selected) Float.MAX_VALUE else 600.0f)
                            .icon(RouteMapUtils.createPoiMarker(fragment.requireContext(), poi, selected))
                            .anchor(0.5f, 1.0f)
                            .visible(poiData.showAll || selected)
                        // When addMarker returns null the POI is not tracked, so the next update
                        // has nothing to remove for it.
                        val marker = googleMap.addMarker(options)
                        if (marker != null) {
                            marker.tag = poi
                            fragment.viewModel.poiMarkers.add(marker)
                        }
                    }
                }

                // No selection hides the bottom sheet; a selection fills and expands it, but only
                // while the fragment has a context.
                if (selectedPoi == null) {
                    fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                } else {
                    val details = fragment.binding.poiDetails
                    val context = fragment.context
                    if (context != null) {
                        val title = details.title
                        val description = details.description
                        val subtitle = details.subtitle
                        val descriptionText = selectedPoi.description
                        title.text = selectedPoi.name
                        val subtitleText = selectedPoi.subtitle(context)
                        subtitle.text = subtitleText
                        // An empty subtitle or description is collapsed with GONE so it takes no
                        // space in the sheet.
                        subtitle.visibility = if (subtitleText.isNotEmpty()) View.VISIBLE else View.GONE
                        description.text = descriptionText
                        description.visibility = if (descriptionText.isEmpty()) View.GONE else View.VISIBLE
                        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        // The action button is rebound on every update so it always acts on the
                        // current selected POI.
                        details.actionButton.setOnClickListener(ActionClickListener(13, fragment, selectedPoi))
                    }
                }
            }

            1 -> {
                // Only false resets the state, clearing the tracking flag, the preview and the
                // splits; true is ignored.
                val booleanValue = value as Boolean
                if (!booleanValue) {
                    val viewModel = fragment.viewModel
                    viewModel.trackingStarted = false
                    viewModel.racePreview.value = null
                    fragment.viewModel.splitsFlow.value = null
                }
            }

            2 -> {
                // A null preview is allowed and only restores the play icon.
                when (val action = value as TrackingPreviewAction?) {
                    is StartRacePreviewAction -> {
                        val preview = action.preview
                        val race = preview.race
                        val highlights = preview.highlights
                        val path = race.path
                        var bounds: LatLngBounds? = null
                        // The camera centres on the bounds of the route path; with an empty path
                        // it falls back to the first highlight, and with no highlights either
                        // nothing is played.
                        if (path.isNotEmpty()) {
                            val builder = LatLngBounds.Builder()
                            for (latLng in path) {
                                builder.include(latLng)
                            }
                            bounds = builder.build()
                        }
                        // This return leaves invoke entirely, so with neither a path nor
                        // highlights the button keeps its previous icon.
                        val center = bounds?.center ?: highlights.firstOrNull()?.position ?: return
                        // The button shows a stop icon while a preview plays; it changes even when
                        // routePlayer is null and nothing plays.
                        fragment.routePlayer?.play(highlights, center, path)
                        fragment.binding.playButton.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_stop_circle_outline)
                        )
                    }

                    // Stopping halts the player and restores the play icon; a null preview
                    // restores the icon without touching the player.
                    StopRacePreviewAction -> {
                        fragment.routePlayer?.stop()
                        fragment.binding.playButton.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_play_circle_outline)
                        )
                    }

                    null -> {
                        fragment.binding.playButton.setImageDrawable(
                            fragment.requireContext().getDrawable(R.drawable.ic_play_circle_outline)
                        )
                    }
                }
            }

            3 -> {
                // Places the camera on the location at zoom 15 and tilt 60, turned to the
                // location's bearing.
                val location = value as Location
                val latLng = LatLng(location.latitude, location.longitude)
                fragment.googleMap?.moveCamera(
                    CameraUpdates.newCameraPosition(CameraPosition(latLng, 15.0f, 60.0f, location.bearing))
                )
            }

            4 -> {
                val location = value as Location
                fragment.updateLocation(location)
            }

            5 -> {
                val location = value as Location
                // Aim the camera 100 m ahead along the bearing, using about 111111 m per degree
                val bearing = Math.toRadians(location.bearing.toDouble())
                val latitude = location.latitude
                val metersPerDegree = 111111.0
                // Heading north (bearing 0) gives cos 1 and sin 0, so latitude rises by 100 /
                // 111111 ≈ 0.0009° and longitude stays the same.
                val targetLatitude = latitude + Math.cos(bearing) * (100.0 / metersPerDegree)
                val longitude = location.longitude
                // A degree of longitude shrinks with cos(latitude): at 60° cos is 0.5, so 100 m
                // east is about 0.0018°; the step grows as latitude nears ±90°.
                val longitudeStep = 100.0 / (Math.cos(Math.toRadians(location.latitude)) * metersPerDegree)
                val targetLongitude = Math.sin(bearing) * longitudeStep + longitude
                val target = LatLng(targetLatitude, targetLongitude)
                // Zoom 17 and tilt 30 give a closer, flatter view than type 3.
                fragment.googleMap?.moveCamera(
                    CameraUpdates.newCameraPosition(CameraPosition(target, 17.0f, 30.0f, location.bearing))
                )
            }

            6 -> {
                // The list is passed on without checking its element type; ListUpdateLambda runs
                // as a coroutine started with launch on what s0_2.l returns for the view model.
                val list = value as List<*>
                val viewModel = fragment.viewModel
                s0_2.l(viewModel).launch(block = ListUpdateLambda(viewModel, list, null))
            }

            else -> {
                // The Boolean's value is ignored, but the cast still throws on any other type
                // before the fragment's nav controller and RouteMapDirections(true) are passed to
                // c_2.w.
                value as Boolean
                c_2.w(fragment.navController(), RouteMapDirections(true))
            }
        }
    }
}
