/*
 * Stand-in names: Compose ui.layout internals under their short names as the merged chat lambda
 * places children: S_2 = Placeable (its placed position), Q_2 = Placeable.PlacementScope with its
 * static place helpers (d = place, f = placeRelative, g = placeRelativeWithLayer, i = placeWithLayer
 * in its defaults form), J_2 = MeasureScope (T() = isLookingAhead; a density that rounds to pixels).
 */
package androidx.compose.ui.layout

import android.util.LayoutDirection

open class S_2 {
    var placedX = 0
        internal set
    var placedY = 0
        internal set

    internal fun placeAt(x: Int, y: Int) {
        placedX = x
        placedY = y
    }
    // e = the offset between apparent and real position (packed), R = place at a packed position
    // with a z-index (app/close/misc/DispatchLambda)
    @JvmField var e: Long = 0L
    @JvmField var zIndex: Float = 0f

    fun R(position: Long, zIndex: Float, layerBlock: Any?) {
        this.zIndex = zIndex
        placeAt((position shr 32).toInt(), position.toInt())
    }
}

open class Q_2(val parentWidth: Int = 0, val layoutDirection: Int = LayoutDirection.LTR) {
    companion object {
        @JvmStatic
        fun d(scope: Q_2, placeable: S_2, x: Int, y: Int) = placeable.placeAt(x, y)

        @JvmStatic
        fun f(scope: Q_2, placeable: S_2, x: Int, y: Int) =
            placeable.placeAt(if (scope.layoutDirection == LayoutDirection.RTL) scope.parentWidth - x else x, y)

        @JvmStatic
        fun g(scope: Q_2, placeable: S_2, x: Int, y: Int) = f(scope, placeable, x, y)

        @JvmStatic
        fun i(scope: Q_2, placeable: S_2, x: Int, y: Int, layerBlock: Any?, mask: Int) = placeable.placeAt(x, y)
        // e = place at a packed position; a = the placement's frame-of-reference step (nothing to track here)
        @JvmStatic
        fun e(scope: Q_2, placeable: S_2, position: Long) = placeable.placeAt((position shr 32).toInt(), position.toInt())

        @JvmStatic
        fun a(scope: Q_2, placeable: S_2) {}
    }
}

open class J_2(override val density: Float = 1f, private val lookingAhead: Boolean = false) : units.PixelDensity {
    fun T(): Boolean = lookingAhead
}
