/*
 * Gives a view a rounded-rectangle outline that uses the card corner radius. Kind 0 rounds only
 * the top corners, and any other kind rounds all four.
 */
package app.ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

class RoundedOutlineProvider(
    val kind: Int,
    val view: View,
) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {

        val kind = this.kind

        when (kind) {

            0 -> {

                // Extends past the bottom edge so only the top corners appear rounded.
                val radius = this.view.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                outline.setRoundRect(0, 0, view.width, view.height + radius, radius.toFloat())

            }

            else -> {

                // The radius comes from the resources of the constructor's view, while width and
                // height come from the view being outlined.
                val radius = this.view.resources.getDimensionPixelSize(R.dimen.card_corner_radius)
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())

            }

        }

    }

}
