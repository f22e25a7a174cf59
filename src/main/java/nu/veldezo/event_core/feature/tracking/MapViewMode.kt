/*
 * Names four map view modes, each carrying an icon, a title string resource and a Compose colour
 * used when showing it. CHASE alone has its own colour, while LEAD, HELICOPTER and TOP_DOWN share
 * one colour value. HELICOPTER and TOP_DOWN also share the same down-arrow icon, so only their
 * titles tell them apart.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class MapViewMode(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    val color: Color
) {
    CHASE(
        iconRes = R.drawable.ic_arrow_outward,
        titleRes = R.string.map_view_mode_chase,
        color = Color(0xFFB293F6)
    ),
    LEAD(
        iconRes = R.drawable.arrow_insert,
        titleRes = R.string.map_view_mode_lead,
        color = Color(0xFF78AEF8)
    ),
    HELICOPTER(
        iconRes = R.drawable.ic_arrow_down,
        titleRes = R.string.map_view_mode_helicopter,
        color = Color(0xFF78AEF8)
    ),
    TOP_DOWN(
        iconRes = R.drawable.ic_arrow_down,
        titleRes = R.string.map_view_mode_top_down,
        color = Color(0xFF78AEF8)
    )
    ;
}
