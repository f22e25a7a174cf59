package mapview

import R7.d_2
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import domain.RouteHighlightPoi
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race

/**
 * Draws the route map's content on [map]: each race's course as a line (with a marker at its
 * start), the points of interest, the highlights and the participants' last GPS positions as
 * markers. A tapped marker opens its race ([onRaceClick]), highlight ([onHighlightClick]) or point
 * of interest ([onPoiClick]); a tap on the map itself runs [onMapClick].
 */
class RouteMapRenderer(
    private val map: d_2,
    private val onRaceClick: (Race) -> Unit,
    private val onHighlightClick: (RouteHighlightPoi) -> Unit,
    private val onMapClick: () -> Unit,
    private val onPoiClick: (Poi) -> Unit,
) {
    private val raceLines = ArrayList<Polyline>()
    private val raceMarkers = ArrayList<Marker>()
    private val poiMarkers = ArrayList<Marker>()
    private val highlightMarkers = ArrayList<Marker>()
    private val participantMarkers = ArrayList<Marker>()

    init {
        map.setOnMarkerClickListener(GoogleMap.OnMarkerClickListener { marker ->
            when (val item = marker.tag) {
                is Race -> onRaceClick(item)
                is RouteHighlightPoi -> onHighlightClick(item)
                is Poi -> onPoiClick(item)
                else -> return@OnMarkerClickListener false
            }
            true
        })
        map.setOnMapClickListener(GoogleMap.OnMapClickListener { onMapClick() })
    }

    fun setRaces(races: List<Race>?) {
        raceLines.forEach { it.remove() }
        raceLines.clear()
        clear(raceMarkers)
        for (race in races.orEmpty()) {
            val course = race.coursePositions()
            if (course.isEmpty()) continue
            raceLines += map.addPolyline(PolylineOptions().addAll(course).width(8f))
            raceMarkers += map.addMarker(MarkerOptions().position(course.first()).title(race.name)).also { it.tag = race }
        }
    }

    fun setPois(pois: List<Poi>?) {
        clear(poiMarkers)
        for (poi in pois.orEmpty()) {
            poiMarkers += map.addMarker(MarkerOptions().position(LatLng(poi.latitude, poi.longitude)).title(poi.name))
                .also { it.tag = poi }
        }
    }

    fun setHighlights(highlights: List<RouteHighlightPoi>?) {
        clear(highlightMarkers)
        for (highlight in highlights.orEmpty()) {
            highlightMarkers += map.addMarker(MarkerOptions().position(highlight.coordinate).title(highlight.poi.name).zIndex(1f))
                .also { it.tag = highlight }
        }
    }

    /** Participants with a last GPS position get a marker there. */
    fun setParticipants(participants: List<Participant>?) {
        clear(participantMarkers)
        for (participant in participants.orEmpty()) {
            val ping = participant.lastGpsPing ?: continue
            participantMarkers += map.addMarker(
                MarkerOptions().position(LatLng(ping.latitude, ping.longitude)).title(participant.getFullName()).zIndex(2f)
            ).also { it.tag = participant }
        }
    }

    private fun clear(markers: MutableList<Marker>) {
        markers.forEach { it.remove() }
        markers.clear()
    }
}
