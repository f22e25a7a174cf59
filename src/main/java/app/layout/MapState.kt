package app.layout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Makes map marker images from views (the role of the maps utility library's icon generator, kind
 * 3 as the route drawing uses it): a frame with an optional background holds the content view,
 * and [createBitmap] measures it at its wrapped size and draws it into a bitmap.
 */
class MapState(val context: Context, val kind: Int) {

    private val container = FrameLayout(context)

    /** The frame's background; null draws the content alone. */
    fun setBackgroundResource(background: Drawable?) {
        container.background = background
    }

    fun setContentView(view: View) {
        container.removeAllViews()
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
    }

    fun createBitmap(): Bitmap {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        container.measure(unspecified, unspecified)
        // A view that measures to nothing still gives a 1 x 1 image, as a bitmap can't be empty.
        val width = container.measuredWidth.coerceAtLeast(1)
        val height = container.measuredHeight.coerceAtLeast(1)
        container.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        container.draw(Canvas(bitmap))
        return bitmap
    }
    /** [setBackgroundResource] under the name the start-flag marker calls. */
    fun setBackground(background: Drawable?) = setBackgroundResource(background)

    /** [createBitmap] under the name the start-flag marker calls. */
    fun makeIcon(): Bitmap = createBitmap()
}
