/*
 * Serves as a one-argument callback whose mode comes from the int: 0 draws onto the given surface,
 * and any other value maps an image state.
 */
package app.render

import app.drawing.DrawSurface
import app.image.ImageError
import app.image.ImageState
import app.image.ImageSuccess

class RenderCallback(
    val viewInTouchMode: SavedStateProvider?,
    val isDraggableZipSlider: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (isDraggableZipSlider) {
            0 -> {
                viewInTouchMode!!.onDraw(p1 as DrawSurface)
                Unit
            }
            else -> {
                val state = p1 as ImageState
                if (state is ImageSuccess) {
                    // A success is rebuilt from the provider when one is present; errors and other
                    // states pass through unchanged.
                    if (viewInTouchMode != null) ImageSuccess(viewInTouchMode) else state
                } else {
                    if (state is ImageError) {
                        val throwable = state.result.throwable
                    }
                    state
                }
            }
        }
    }
}
