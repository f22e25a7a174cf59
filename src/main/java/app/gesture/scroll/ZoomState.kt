package app.gesture.scroll

import K0.b0_2
import androidx.compose.runtime.mutableStateOf
import app.gesture.spec.ZoomSpec

/** Contains variables which describe the zoom level of the timeline. */
class ZoomState internal constructor(
    /** Enable reverse scrolling. */
    val reverseScrolling: Boolean,
    /** Scrolling and zooming settings. */
    val initialZoom: ZoomSpec,
    /** Scrolling and zooming settings. */
    val minZoom: ZoomSpec,
    /** Scrolling and zooming settings. */
    val maxZoom: ZoomSpec,
    /** Custom zoom level multiplier of the timeline. */
    zoom: Float,
    /** Enable zoom interaction. */
    var enabled: Boolean
) {
    /** Current zoom scale. */
    internal val zoom = b0_2(zoom)

    /** Limits for [zoom]. */
    internal val panOffset = mutableStateOf(
        0.0f..0.0f
    )

    /**
     * Update [zoom] with the given [newOffset], clamped to [panOffset].
     */
    internal fun applyZoom(newOffset: Float) {
        // coerceIn throws if panOffset holds a range whose start is above its end; with the
        // initial 0..0 range every zoom becomes 0.
        zoom.k(
            newOffset.coerceIn(
                panOffset.value
            )
        )
    }

    internal companion object
}
