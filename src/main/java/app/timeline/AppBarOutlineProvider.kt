/*
 * Gives a view a rounded-rectangle outline whose top edge sits one corner radius above the view,
 * so only the bottom corners lie inside the view's bounds. Both branches of effect build the same
 * shape.
 */
package app.timeline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class AppBarOutlineProvider(
    private val layout: AppBarLayout,
    private val effect: Int,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        when (effect) {
            0 -> {
                val cornerRadius = layout.resources.getDimensionPixelSize(R.dimen.spacing_general)
                // If spacing_general resolves to 16 px and the view is 100 px tall, the rectangle
                // spans y = -16 to 100, which puts the top arcs above the view.
                outline.setRoundRect(0, -cornerRadius, view.width, view.height, cornerRadius.toFloat())
            }

            else -> {
                val cornerRadius = layout.resources.getDimensionPixelSize(R.dimen.spacing_general)
                outline.setRoundRect(0, -cornerRadius, view.width, view.height, cornerRadius.toFloat())
            }
        }
    }
}
