package app.gesture.scroll

import app.gesture.spec.ZoomSpec

/** Restores a [ZoomState] from its saved zoom level and enabled flag. */
internal fun ZoomState.Companion.Factory(
    reverseScrolling: Boolean,
    initialZoom: ZoomSpec,
    minZoom: ZoomSpec,
    maxZoom: ZoomSpec
): (Pair<Float, Boolean>) -> ZoomState = { (zoom, enabled): Pair<Float, Boolean> ->
    ZoomState(
        reverseScrolling,
        initialZoom,
        minZoom,
        maxZoom,
        zoom,
        enabled
    )
}
