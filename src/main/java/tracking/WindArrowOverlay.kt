/*
 * Draws drifting, colour-coded wind arrows as ground overlays on a map and removes them again.
 * Enabling wind mode spawns a batch of arrows across the visible region and schedules a clear
 * after a random delay. Every arrow gets a MarkerAnimator posted to one main-thread handler. The
 * map, wind speed and wind direction are set from outside and read at spawn time. Clearing removes
 * every overlay and every pending callback on that shared handler.
 */
package tracking

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.GroundOverlayOptions
import com.google.android.gms.maps.model.LatLng
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import colors.ColorFactory
import maps.internal.proxy.GoogleMapProxy
import util.ListUtils
import java.util.Random
import kotlin.math.pow

/**
 * Renders animated wind direction arrows over the map.
 *
 * Creates ground overlays that drift along the wind direction.
 */
class WindArrowOverlay(val context: Context) {

    var windEnabled = false
    var windSpeed: Float = 0f
    var windDirection: Float = 0f
    var arrowOffset = 0f

    /**
     * With no map set, spawnArrows returns at once and no arrows appear.
     */
    var map: GoogleMapProxy? = null

    fun setWindMode(enabled: Boolean) {
        windEnabled = enabled

        if (enabled) {
            spawnArrows()
            // The clear is scheduled 5,000 to 29,999 ms later, since nextInt(25_000) yields 0 to
            // 24,999.
            val delay = 5_000 + random.nextInt(25_000)
            val task = Runnable { clearArrows() }
            clearTask = task
            handler.postDelayed(task, delay.toLong())
        } else {
            // Disabling removes all arrows and all pending handler work, and forgets the stored
            // clear task.
            clearArrows()
            clearTask?.let { handler.removeCallbacks(it) }
            clearTask = null
        }
    }

    val arrows = mutableListOf<GroundOverlay>()
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    val random = Random()
    var clearTask: Runnable? = null

    fun spawnArrows() {
        val map = map ?: return
        // Clearing first removes the previous batch and its animators before new arrows are added,
        // so repeated calls do not stack arrows.
        clearArrows()

        // Three arrows per unit of wind speed, kept between 8 and 20: speed 2 gives 8, speed 5
        // gives 15, speed 10 gives 20.
        val count = (windSpeed * 3).toInt().coerceIn(8, 20)

        val visibleRegion = map.projection.visibleRegion

        repeat(count) {
            val bounds = visibleRegion.latLngBounds

            val sw = bounds.southwest
            val ne = bounds.northeast

            // Each arrow lands at a uniformly random point inside the visible bounds, found by
            // interpolating between the south-west and north-east corners.
            val lat = sw.latitude +
                    (ne.latitude - sw.latitude) * random.nextDouble()

            val lng = sw.longitude +
                    (ne.longitude - sw.longitude) * random.nextDouble()

            val pos = LatLng(lat, lng)

            val zoom = map.cameraPosition.zoom
            windSpeed.coerceIn(0f, 10f)

            // Ranges are checked in order, so a boundary such as 15.0 takes the first matching
            // colour; windSpeed 5 gives 18.0 and the second colour.
            val speedKmh = windSpeed * 3.6
            val arrowColor = when (speedKmh) {
                in 0.0..15.0 -> ColorFactory.color(0xFF36B37E)
                in 15.0..30.0 -> ColorFactory.color(0xFFF5C63D)
                in 30.0..45.0 -> ColorFactory.color(0xFFFF9600)
                else -> ColorFactory.color(0xFFFF5630)
            }
            val bitmap = createArrowBitmap(arrowColor)
            // overlay width scales with the zoom level, 100 at zoom 15
            val size = 2.0.pow((15f - zoom).toDouble()).toFloat() * 100f
            val mapRotation = map.cameraPosition.bearing
            // The wind direction is turned by 180, corrected for map rotation and wrapped into 0
            // until 360: direction 300 with map bearing 0 gives 480 mod 360 = 120.
            val bearing = ((windDirection + 180) - mapRotation).mod(360f)

            val overlay = map.addGroundOverlay(GroundOverlayOptions().position(
                pos, size
            ).image(ListUtils.bitmapDescriptor(bitmap)).bearing(bearing))

            overlay?.let {
                arrows.add(it)
                val bearingRad = Math.toRadians(windDirection.toDouble())
                val currentCamera = this.map?.cameraPosition
                val currentZoom = currentCamera?.zoom ?: 15f

                // Drift per step doubles for each zoom level out from 15, using 15 when no camera
                // is available: windSpeed 4 gives 0.0002 at zoom 15 and 0.0004 at zoom 14.
                val step = windSpeed * 0.00005f * 2.0.pow((15f - currentZoom).toDouble()).toFloat()
                val animator = MarkerAnimator(overlay, bearingRad, step, bounds, this)
                handler.post(animator)
            }
        }
    }

    fun createArrowBitmap(color: Long): Bitmap {
        // Mutating the drawable keeps the tint from changing other users of the same resource; a
        // missing resource throws IllegalStateException.
        val drawable = context.getDrawable(R.drawable.ic_arrow_down)?.mutate()
            ?: error("Arrow drawable resource not found")

        drawable.setTint(ColorFactory.toArgb(color))
        val size = 48
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)

        return bitmap
    }

    fun clearArrows() {
        arrows.forEach { it.remove() }
        arrows.clear()
        // Passing null removes every callback and message on this handler, including arrow
        // animators and any scheduled clear task.
        handler.removeCallbacksAndMessages(null)
    }
}
