/*
 * Names the three base map types, standard, satellite and hybrid, each holding a drawable icon
 * resource and a title string resource, so code that shows a map type reads both straight from the
 * constant.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class MapType(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    STANDARD(
        iconRes = R.drawable.map_layer_default,
        titleRes = R.string.map_type_standard
    ),
    SATELLITE(
        iconRes = R.drawable.map_layer_terrain,
        titleRes = R.string.map_type_satellite
    ),
    HYBRID(
        iconRes = R.drawable.map_layer_satelite,
        titleRes = R.string.map_type_hybrid
    );
}
