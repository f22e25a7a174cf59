/*
 * Builds and draws a race route on a map and answers path and place questions for it. Each marker
 * picture is made the same way: a layout is inflated into a MapState, tinted for light or dark
 * maps, and rendered with createBitmap into a BitmapDescriptor. drawTimingRoute adds the
 * timing-loop markers and the route polyline, then fits the camera. findPointAlongPath and
 * collectPathSegment walk a list of LatLng and measure each step with distanceMeters.
 * reverseGeocode runs the platform Geocoder on the IO dispatcher and turns the first address into
 * a place name.
 */
package app.dialogs

import android.content.Context
import android.content.res.ColorStateList
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import app.databinding.BackgroundImageBinding
import app.databinding.MarkerParticipantWithAvatarBinding
import app.databinding.MarkerPoiBinding
import app.databinding.MarkerSportBinding
import app.display.IndexWithFraction
import app.display.GpsEnabledStatus
import app.geo.NormalizedCoordinate
import app.theme.attr
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import maps.internal.proxy.GoogleMapProxy
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.util.LocationUtils
import app.layout.MapState
import app.chat.ui.ThemeColors
import app.render.AppLogger
import java.util.TreeMap

/**
 * Helper methods for drawing timing routes on a [GoogleMapProxy]
 */
class RouteMapUtils {

    /**
     * Nearly every helper lives here and needs no instance; only the participant marker and
     * reverse geocoding are instance methods.
     */
    companion object {

        /**
         * RouteMapUtils has no fields, so this instance and secondaryInstance behave the same way.
         */
        val defaultInstance = RouteMapUtils()

        val secondaryInstance = RouteMapUtils()

        /**
         * Create a start marker
         */
        fun createStartMarker(context: Context, light: Boolean = true): BitmapDescriptor? {
            // The same steps follow for the sport, POI, finish and participant markers: clear the
            // background, set the inflated layout as content, then render it with createBitmap.
            val state = MapState(context, 3).apply {
                setBackgroundResource(null)

                val binding = BackgroundImageBinding.bindStart(
                    LayoutInflater.from(context).inflate(R.layout.marker_start, null, false)
                )

                // Light maps use the theme's tint list, while dark maps use the flat primary
                // colour.
                binding.image.imageTintList = if (light) {
                    ThemeColors.tintList()
                } else {
                    ColorStateList.valueOf(ThemeColors.context.getColor(R.color.colorPrimary))
                }

                setContentView(binding.root)
            }

            // The declared return type allows null, and drawTimingRoute handles that case with a
            // safe call.
            return BitmapDescriptorFactory.fromBitmap(state.createBitmap())
        }

        /**
         * Find the segment of [path] that lies [meters] after [startIndex] and the fraction along that segment
         *
         * @return Index of the segment start and the fraction of the segment
         */
        fun findPointAlongPath(meters: Double, startIndex: Int, path: List<LatLng>): IndexWithFraction {
            // A zero or negative distance gives fraction 0 at startIndex, which is the start point
            // itself. The fraction comes first in IndexWithFraction and the index second.
            if (meters <= 0) return IndexWithFraction(0f, startIndex)

            // remainingMeters never changes. It is the target distance, and each segment end is
            // compared against it through traversedMeters.
            var remainingMeters = meters
            var traversedMeters = 0.0

            // The loop runs over segments i→i+1 and stops before lastIndex so that i+1 stays
            // valid. If startIndex is lastIndex or beyond, the loop does not run and the last
            // index is returned.
            for (i in startIndex until path.lastIndex) {
                val segmentLength = distanceMeters(path[i], path[i + 1])

                // Example: segments of 50, 30 and 40 m with meters 65 from index 0. At i=0, 50 <
                // 65 so traversed becomes 50. At i=1, 80 ≥ 65, so the result is fraction
                // (65−50)/30 = 0.5 at index 1. A segment is only chosen when traversed <
                // remaining, so a zero-length segment never reaches the division.
                if (traversedMeters + segmentLength >= remainingMeters) {
                    return IndexWithFraction(
                        (remainingMeters - traversedMeters).toFloat() / segmentLength.toFloat(),
                        i
                    )
                }

                // This line is only reached when the target lies beyond segment i.
                traversedMeters += segmentLength
            }

            // If we reach the end, return the last index
            return IndexWithFraction(0f, path.lastIndex)
        }

        /**
         * Create a marker for the given [sport]
         *
         * @param light Invert color scheme for use on light background maps
         */
        fun createSportMarker(context: Context, sport: Sport, light: Boolean): BitmapDescriptor {
            val state = MapState(context, 3).apply {
                setBackgroundResource(null)

                val binding = MarkerSportBinding.inflate(LayoutInflater.from(context))

                // This colour is used as the disc fill on dark maps and as the icon tint on light
                // maps.
                val sportColor = sport.getColor(context)

                binding.icon.setImageResource(sport.iconRes)

                // On dark maps the sport colour fills the disc and the icon takes the theme
                // background colour. Light maps swap these two roles.
                if (!light) {
                    binding.root.backgroundTintList = ColorStateList.valueOf(sportColor)
                    binding.icon.imageTintList = ColorStateList.valueOf(attr(R.attr.backgroundColor, binding.root))
                } else {
                    binding.root.backgroundTintList = ColorStateList.valueOf(attr(R.attr.backgroundColor, binding.root))
                    binding.icon.imageTintList = ColorStateList.valueOf(sportColor)
                }

                setContentView(binding.root)
            }

            return BitmapDescriptorFactory.fromBitmap(state.createBitmap())
        }

        /**
         * A round dot marker ([kind] 6 marks the route's first point under the start flag): the
         * event's colour with a ring in the background colour, reversed when not [light].
         */
        fun createMarkerIcon(context: Context, kind: Int, light: Boolean): BitmapDescriptor {
            // The dot is 12 dp in pixels and at least 1 px. The ring is 2 dp wide.
            val density = context.resources.displayMetrics.density
            val size = (12 * density).toInt().coerceAtLeast(1)
            val bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
            val primary = ThemeColors.primaryColor()
            val background = android.graphics.Color.WHITE
            // On light maps the ring is white and the centre is the primary colour; on dark maps
            // the two are swapped.
            paint.color = if (light) background else primary
            // The outer circle fills the bitmap and the inner circle is drawn 2 dp smaller over
            // it. For example, at density 2 the bitmap is 24 px, the outer radius is 12 and the
            // inner radius is 8.
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint)
            paint.color = if (light) primary else background
            canvas.drawCircle(size / 2f, size / 2f, size / 2f - 2 * density, paint)
            return BitmapDescriptorFactory.fromBitmap(bitmap)
        }

        /**
         * Create a marker for the given [poi]
         */
        fun createPoiMarker(context: Context, poi: Poi, light: Boolean): BitmapDescriptor {
            val state = MapState(context, 3).apply {
                setBackgroundResource(null)

                val binding = MarkerPoiBinding.inflate(LayoutInflater.from(context))

                // The pin background follows the same light and dark tint rule as the start
                // marker.
                binding.backgroundImageView.imageTintList = if (light) {
                    ThemeColors.tintList()
                } else {
                    ColorStateList.valueOf(ThemeColors.context.getColor(R.color.colorPrimary))
                }

                // A POI without an icon keeps whatever image the layout already shows.
                poi.icon?.let {
                    binding.icon.setImageResource(it.imageRes)
                }

                // The icon is tinted with the theme background colour in both modes, so it stands
                // out from the tinted pin.
                binding.icon.imageTintList = ColorStateList.valueOf(attr(R.attr.backgroundColor, binding.root))

                setContentView(binding.root)
            }

            return BitmapDescriptorFactory.fromBitmap(state.createBitmap())
        }

        /**
         * Helper method to draw [path] and timing loops from [timelines] on a map with the specified settings
         */
        fun drawTimingRoute(
            context: Context,
            map: GoogleMapProxy?,
            timelines: List<TimingLoop>,
            path: List<LatLng>,
            mapReadyViewHolder: ViewGroup? = null,
            fitRoute: Boolean = true,
            light: Boolean = false,
            drawAsCompleted: Boolean = true,
            callback: (() -> Unit)? = null
        ) {

            // If map is null, every map call below is skipped and only the callback runs.
            map?.stopAnimation()

            // Hidden loops get no marker at all.
            timelines.forEach { loop ->
                if (loop.isHidden) return@forEach

                val marker = if (map != null) {
                    MarkerOptions()
                        .apply {
                            // A loop type without its own branch here keeps the default marker
                            // icon.
                            when (loop.type) {
                                TimingLoopType.START -> {
                                    // Create the start marker
                                    createStartMarker(context, light = light)?.let {
                                        icon(it)
                                    }
                                }

                                // If any step in this chain yields null, the split marker keeps
                                // the default icon.
                                TimingLoopType.SPLIT -> {
                                    // Convert the split drawable to a bitmap
                                    com.google.android.gms.internal.measurement.s1_2.n(
                                        context,
                                        if (light) R.drawable.ic_marker_split_light else R.drawable.ic_marker_split
                                    )
                                        ?.toBitmap()
                                        ?.let { BitmapDescriptorFactory.fromBitmap(it) }
                                        ?.let { icon(it) }
                                }

                                TimingLoopType.FINISH -> {
                                    // Create a stop marker
                                    val state = MapState(context, 3).apply {
                                        setBackgroundResource(null)

                                        // Draw the timing loop icon
                                        val binding = BackgroundImageBinding.bindStop(
                                            LayoutInflater.from(context).inflate(R.layout.marker_stop, null, false)
                                        )
                                        // Light maps use the theme's finish tint list, while dark
                                        // maps use the primary colour.
                                        binding.image.imageTintList = if (light) {
                                            ThemeColors.finishTintList()
                                        } else {
                                            ColorStateList.valueOf(ThemeColors.primaryColor())
                                        }

                                        setContentView(binding.root)
                                    }

                                    icon(BitmapDescriptorFactory.fromBitmap(state.createBitmap()))
                                }
                            }

                            // Markers are centred on the loop position and drawn at z 200, above
                            // the route polyline at z 100.
                            position(loop.latLng)
                            anchor(0.5f, 0.5f)
                            zIndex(200f)
                            title(loop.name)

                        }
                        .run {
                            // addMarker's result may be null, which is why the tag below is set
                            // with a safe call.
                            map.addMarker(this)
                        }
                } else {
                    null
                }

                // Storing the loop as the tag lets any code holding the marker read the loop back.
                marker?.tag = loop
            }

            // An empty path draws no polyline and causes no camera move.
            if (path.isNotEmpty()) {
                // The polyline is drawn in the highlight tint when drawAsCompleted is set and in
                // the primary colour otherwise.
                map?.addPolyline(
                    PolylineOptions()
                        .width(android.support.v4.media.session.b_2.x(3).toFloat())
                        .color(if (drawAsCompleted) ThemeColors.highlightTint() else ThemeColors.primaryColor())
                        .addAll(path)
                        .zIndex(100f)
                )

                // Zoom the map to only include the route this segment if needed
                if (fitRoute) {
                    // The camera is fitted to the full display size in pixels, not to the map
                    // view's own size.
                    val mapWidth = context.resources.displayMetrics.widthPixels
                    val mapHeight = context.resources.displayMetrics.heightPixels

                    // When a view holder is given, the fit runs inside the block passed with it;
                    // otherwise the camera moves immediately.
                    if (mapReadyViewHolder != null) {
                        androidx.camera.core.c_2.Q(mapReadyViewHolder) {
                            fitCameraToPath(map, path, mapWidth, mapHeight)
                        }
                    } else {
                        fitCameraToPath(map, path, mapWidth, mapHeight)
                    }
                }
            }

            // The callback runs at the end of every call, even when map is null or the path is
            // empty.
            callback?.invoke()
        }

        /**
         * Draws [path] with the points of interest [pois] as markers (the explore header's map card,
         * app/route/ui/MapViewHolder), fitting the camera to the path; [callback] runs after.
         */
        fun drawTimingRoute(
            context: Context,
            map: GoogleMapProxy?,
            pois: List<Poi>,
            path: List<LatLng>,
            mapReadyViewHolder: ViewGroup?,
            callback: () -> Unit,
        ) {
            // POI markers always use the light style and carry the POI as their tag.
            if (map != null) {
                for (poi in pois) {
                    map.addMarker(
                        MarkerOptions()
                            .icon(createPoiMarker(context, poi, true))
                            .position(LatLng(poi.latitude, poi.longitude))
                            .anchor(0.5f, 0.5f)
                            .zIndex(200f)
                            .title(poi.name)
                    )?.tag = poi
                }
            }
            // No timing loops are passed, so only the path is drawn. The default settings apply:
            // the route is fitted, the map is treated as dark, and the path is drawn as completed.
            drawTimingRoute(context, map, emptyList<TimingLoop>(), path, mapReadyViewHolder, callback = callback)
        }

        /**
         * Update camera to fit given path with padding on all the edges
         */
        fun fitCameraToPath(
            map: GoogleMapProxy?,
            path: List<LatLng>,
            mapWidth: Int,
            mapHeight: Int
        ) {
            // LatLngBounds.Builder.build throws when no point was included, so an empty path
            // yields null bounds and the camera is left alone.
            val bounds = path.takeIf { it.isNotEmpty() }?.run {
                LatLngBounds.Builder()
                    .apply { forEach { ll -> include(ll) } }
                    .build()
            }

            if (bounds != null) {
                // The bounds are fitted into the given width and height, with the padding passed
                // as the fourth argument.
                val cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                    bounds,
                    mapWidth,
                    mapHeight,
                    android.support.v4.media.session.b_2.x(24)
                )
                map?.moveCamera(cameraUpdate)
            }
        }

        /**
         * Collect the points in the direction of the path for the given [startIndex]
         *
         * Stops once about 200 meters are collected or the end of the path is reached
         */
        fun collectPathSegment(startIndex: Int, path: ArrayList<LatLng>, direction: LocationUtils.Direction): List<LatLng> {
            // Points are keyed by index, so a point recorded twice is stored only once. They are
            // sorted by index later.
            val before = mutableMapOf<Int, LatLng>()
            // In spite of its name, this value is the distance added up so far. The walk stops
            // once it reaches 200 m.
            var distanceLeft = 0.0
            var index = startIndex

            when (direction) {
                // startIndex must be a valid index of a non-empty path, because it is read before
                // the loop.
                LocationUtils.Direction.FORWARD -> {
                    before[index] = path[index]
                    // Walk towards last index
                    while (index <= path.lastIndex) {
                        val locationIndex = (index + 1).coerceAtMost(path.lastIndex)

                        // Save the current and next location point
                        val point = path[locationIndex]
                        val nextLocationIndex = (index + 2).coerceAtMost(path.lastIndex)
                        val nextPoint = path[nextLocationIndex]
                        distanceLeft += distanceMeters(path[locationIndex], path[nextLocationIndex])

                        before[locationIndex] = point
                        before[nextLocationIndex] = nextPoint

                        // Example: five points with 100 m between each, starting at 1. The first
                        // pass adds d(2,3) = 100 and records points 2 and 3. The second pass
                        // reaches 200 m and also hits the last index, so indices 1 to 4 are
                        // returned. Starting at lastIndex, the next index equals lastIndex and the
                        // loop breaks at once.
                        if (distanceLeft >= 200 || nextLocationIndex == path.lastIndex || index == path.lastIndex) break

                        index += 1
                    }
                }

                // The backward walk never moves below 0, because the previous index is held at 0
                // or above.
                LocationUtils.Direction.BACKWARD -> {
                    // Walk towards 0
                    while (0 <= index) {
                        val locationIndex = (index - 1).coerceAtLeast(0)

                        // Save the current and next location point
                        val point = path[index]
                        val nextPoint = path[locationIndex]
                        distanceLeft += distanceMeters(path[index], path[locationIndex])

                        before[index] = point
                        before[locationIndex] = nextPoint

                        // Example with the same path starting at 3: the first pass records 3 and 2
                        // with 100 m. The second pass records 1 and reaches 200 m, which gives
                        // indices 1 to 3. Starting at 0, the walk stops immediately with a single
                        // point.
                        if (distanceLeft >= 200 || locationIndex == 0) break

                        index -= 1
                    }

                }
            }

            // TreeMap orders the entries by index, so the points come out in path order in both
            // directions.
            return buildList {
                TreeMap(before).entries.forEach {
                    add(it.value)
                }
            }
        }

        // Straight-line distance in meters between two lat/lng points
        fun distanceMeters(a: LatLng, b: LatLng): Double =
            NormalizedCoordinate.distance(a, b) * 6371009
    }

    /**
     * Create bitmap for the given [participant] with a border tinted by their GPS status
     */
    suspend fun createParticipantMarker(context: Context, participant: Participant): BitmapDescriptor {
        // Set the border tint color based on the participant's status
        val borderColor = participant.status.let {
            // Only a GpsEnabledStatus is coloured by the age of the last passing. Any other status
            // uses the theme's GPS colour.
            when (it) {
                is GpsEnabledStatus -> {
                    // Example: 900 s is 15 min and keeps the status's own colour. 1800 s is 30 min
                    // and gives gps_outdated. 3600 s is 60 min and gives gps_disabled.
                    val lastStatusMinutes = participant.compute().secondsSincePassing / 60

                    val color = when {
                        lastStatusMinutes <= 15 -> it.color
                        lastStatusMinutes < 60 -> R.color.gps_outdated
                        else -> R.color.gps_disabled
                    }

                    // Every branch yields a colour resource id, and it is resolved to a colour
                    // value here.
                    context.getColor(color)
                }

                else -> ThemeColors.gpsColor()
            }
        }

        // The avatar is built with the same border colour that tints the ring below.
        val avatar = com.bumptech.glide.c_2.s(participant, context, borderColor)

        val bitmap = MapState(context, 3).apply {
            setBackgroundResource(null)

            val binding = MarkerParticipantWithAvatarBinding.inflate(LayoutInflater.from(context))
            binding.image.setImageDrawable(avatar)
            // The border ring shows the same colour that was chosen for the GPS status.
            binding.border.imageTintList = ColorStateList.valueOf(borderColor)

            setContentView(binding.root)
        }.createBitmap()

        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /**
     * Determine a place name (locality, sub-locality or admin area) for the location [lng]
     */
    suspend fun reverseGeocode(context: Context, lng: LatLng): String? {
        val geocoder = Geocoder(context)
        val latitude = lng.latitude
        val longitude = lng.longitude

        // The lookup runs on the IO dispatcher because the older synchronous getFromLocation
        // blocks while it resolves the address.
        val address = withContext(Dispatchers.IO) {
            try {
                // From API 33 the result comes through GeocodeResultListener. It resumes with null
                // on error, so the suspension always ends.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    suspendCoroutine<Address?> { continuation ->
                        geocoder.getFromLocation(latitude, longitude, 1, GeocodeResultListener(continuation))
                    }
                } else {
                    // On older versions the call is synchronous, so the continuation resumes
                    // inside the block with the first address or null.
                    suspendCoroutine<Address?> { continuation ->
                        @Suppress("DEPRECATION")
                        continuation.resume(geocoder.getFromLocation(latitude, longitude, 1)?.firstOrNull())
                    }
                }
            } catch (e: Exception) {
                // Any exception is logged and treated as "no address".
                AppLogger.d(e)
                null
            }
        }

        // The result is the first non-null of locality, subLocality and adminArea. An address with
        // none of them gives an empty string, so null only means that no address was found.
        return address?.run { locality ?: subLocality ?: adminArea ?: "" }
    }
}
