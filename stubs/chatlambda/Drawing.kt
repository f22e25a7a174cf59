/*
 * Stand-ins: Compose's ContentDrawScope and DrawContext as the merged chat lambda (kind 16,
 * drawing a node with the caller's context) uses them. The context's members by their short names:
 * q/A = density, t/C = layout direction, p/z = the canvas, u/D = the packed size, c = the layer.
 */
package drawing

import androidx.compose.ui.graphics.Canvas

class DrawContext(
    private var density: Any? = null,
    private var direction: Any? = null,
    private var canvas: Canvas? = null,
    private var size: Long = 0L,
) {
    @JvmField
    var c: Any? = null

    fun q(): Any? = density
    fun t(): Any? = direction
    fun p(): Canvas = canvas ?: Canvas(android.graphics.Canvas()).also { canvas = it }
    fun u(): Long = size
    fun A(value: Any?) { density = value }
    fun C(value: Any?) { direction = value }
    fun z(value: Canvas) { canvas = value }
    fun D(value: Long) { size = value }
}

open class ContentDrawScope(val drawContext: DrawContext = DrawContext())
