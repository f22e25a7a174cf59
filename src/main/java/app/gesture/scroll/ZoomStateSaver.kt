package app.gesture.scroll

import app.gesture.spec.ScrollDefaults
import app.gesture.spec.ZoomSpec

/** Creates a new zoom state without zoom level. */
internal fun ZoomState.Companion.Saver(
    reverseScrolling: Boolean,
    initialZoom: ZoomSpec,
    maxZoom: ZoomSpec
): () -> ZoomState = {
    val minZoom = ScrollDefaults.minZoom

    // Create state.
    ZoomState(
        reverseScrolling,
        initialZoom,
        minZoom,
        maxZoom,
        0.0f,
        false
    )
}
