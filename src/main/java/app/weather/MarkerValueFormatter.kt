/*
 * Formats a chart marker as an icon instead of text. It reads the x of the first point of the
 * first target, finds the data point with that xCoordinate, and returns a spannable whose
 * placeholder text is covered by that point's drawable tinted with the primary color.
 */
package app.weather

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import app.display.DataPoint
import app.theme.ThemeColors
import com.patrykandpatrick.vico.core.cartesian.CartesianDrawContext
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.LineCartesianLayerMarkerTarget

class MarkerValueFormatter(
    val context: Context,
    val items: List<DataPoint>,
) : CartesianMarkerValueFormatter {
    override fun format(
        context: CartesianDrawContext,
        targets: List<CartesianMarker.Target>,
    ): CharSequence {

        // The first target must be a line layer target with at least one point, or the cast or
        // indexing throws.
        val x = (targets[0] as LineCartesianLayerMarkerTarget)
            .points[0].entry.x
        // The placeholder text is replaced by the icon of the matching point
        val spannableString=SpannableString("abc")
        // Throws if no item matches x or if the item has no drawable.
        val drawable = this.context.getDrawable(items.first { it.xCoordinate==x }.pointDrawable!!)!!
        drawable.setTint(ThemeColors.getPrimaryColor())


        drawable.setBounds(
            0,
            0,
             drawable.intrinsicWidth,
             drawable.intrinsicHeight
        )
        // The span covers indices 0 to 3, which is the whole placeholder, so only the image shows.
        spannableString.setSpan( ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
