/*
 * Draws a Component once into a square bitmap and wraps that bitmap in a BitmapShader using the
 * given tile modes. To draw into the bitmap, the context's canvas is swapped for the bitmap's
 * canvas while the content runs, then the old canvas is put back.
 */
package shader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Shader
import cartesian.MarkerContext
import component.Component
import core.AnalyticsEvent
import drawing.CaneraRealTimeCachingComposable

data class ComponentShaderProvider(
    val component: Component,
    val componentSizeDp: Float,
    val checker: Boolean,
    val xTileMode: Shader.TileMode,
    val yTileMode: Shader.TileMode
) : AnalyticsEvent(14) {
    override fun createShader(
        ctx: MarkerContext,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Shader {

        // toInt() truncates. The converted size must be at least 1 px, because Bitmap.createBitmap
        // rejects a zero side.
        val tileSizePx = ctx.converter.toPixels(componentSizeDp).toInt()
        // Checker doubles the side, so at 48 px per tile the bitmap is 96 by 96 with checker set
        // and 48 by 48 without.
        val fullCacheMapHeight = tileSizePx * if (checker) 2 else 1

        val bitmap = Bitmap.createBitmap(
            fullCacheMapHeight,
            fullCacheMapHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val content = CaneraRealTimeCachingComposable(
            this,
            ctx,
            ctx,
            fullCacheMapHeight,
            1,
        )

        // Draw the tile into the bitmap, then restore the context's own canvas.
        val oldCanvas = ctx.canvas
        ctx.canvas = canvas
        // content() runs only while ctx.canvas points at the bitmap's canvas.
        content()
        ctx.canvas = oldCanvas

        return BitmapShader(bitmap, xTileMode, yTileMode)
    }

}
