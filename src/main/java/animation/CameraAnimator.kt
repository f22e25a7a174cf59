package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import maps.internal.proxy.GoogleMapProxy
import kotlin.math.ln

/**
 * Moves the camera of [map] smoothly to a target, one animation at a time: [currentAnimator] runs
 * and [pendingAnimator] waits to start when it ends. A finished animation runs its end callback;
 * a cancelled one doesn't.
 */
class CameraAnimator(private val map: GoogleMapProxy) {

    @JvmField
    var currentAnimator: Any? = null

    @JvmField
    var pendingAnimator: Any? = null

    /**
     * Flies to [target] seen from [distance] metres away, with [tilt] and [bearing], over
     * [durationMs]; then runs [onEnd] (a () -> Unit).
     */
    fun animateTo(target: LatLng, distance: Float, tilt: Float, bearing: Float, durationMs: Long, onEnd: Any?) {
        animate(CameraPosition(target, zoomForDistance(distance), tilt, bearing), durationMs, onEnd)
    }

    /**
     * Flies to [target] keeping the zoom of [from], with [tilt] and [bearing] (that of [from] when
     * null); then runs [onEnd].
     */
    fun animateToPosition(target: LatLng, bearing: Float?, tilt: Float, from: CameraPosition, onEnd: Any?) {
        animate(CameraPosition(target, from.zoom, tilt, bearing ?: from.bearing), DEFAULT_DURATION_MS, onEnd)
    }

    @Suppress("UNCHECKED_CAST")
    private fun animate(to: CameraPosition, durationMs: Long, onEnd: Any?) {
        var from = map.cameraPosition
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMs)
        animator.addUpdateListener {
            val f = it.animatedValue as Float
            map.moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        LatLng(
                            from.target.latitude + (to.target.latitude - from.target.latitude) * f,
                            from.target.longitude + (to.target.longitude - from.target.longitude) * f,
                        ),
                        from.zoom + (to.zoom - from.zoom) * f,
                        from.tilt + (to.tilt - from.tilt) * f,
                        from.bearing + (((to.bearing - from.bearing) % 360f + 540f) % 360f - 180f) * f,
                    )
                )
            )
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false

            override fun onAnimationStart(animation: Animator) {
                from = map.cameraPosition
            }

            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                if (currentAnimator === animation) currentAnimator = null
                val next = pendingAnimator as ValueAnimator?
                pendingAnimator = null
                if (next != null) {
                    currentAnimator = next
                    next.start()
                }
                if (!cancelled) (onEnd as? () -> Any?)?.invoke()
            }
        })
        if (currentAnimator == null) {
            currentAnimator = animator
            animator.start()
        } else {
            // The newest request replaces one that was still waiting.
            (pendingAnimator as ValueAnimator?)?.cancel()
            pendingAnimator = animator
        }
    }

    companion object {
        const val DEFAULT_DURATION_MS = 2000L

        /** The map zoom at which the camera sees the ground from [distance] metres (2 to 20). */
        fun zoomForDistance(distance: Float): Float =
            (ln(40_000_000.0 / distance.coerceAtLeast(1f)) / ln(2.0)).toFloat().coerceIn(2f, 20f)
    }
}
