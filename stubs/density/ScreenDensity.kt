// Stand-in for the UI toolkit's Density (a screen's density and font scale) with the one
// conversion app.program.ui.MultiActionLambda kind 23 calls: a packed sp value to pixels.
package density

import units.UnitPacker

class ScreenDensity(val density: Float, val fontScale: Float = 1f) {
    /** A packed text unit (UnitPacker.pack) in pixels: sp values scale by font scale and density. */
    fun toPixels(packed: Long): Float {
        val value = UnitPacker.value(packed)
        return if (UnitPacker.type(packed) == UnitPacker.SP) value * fontScale * density else value
    }
}
