/*
 * Names three map layer options, traffic, muted and wind, each holding a drawable icon resource
 * and a string resource for its title, so code showing a layer takes both straight from the
 * constant.
 */
package nu.veldezo.event_core.feature.tracking

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

enum class MapFeatures(@DrawableRes val iconRes: Int, @StringRes val titleRes: Int) {
    TRAFFIC(
        iconRes = R.drawable.ic_map_traffic,
        titleRes = R.string.map_layer_traffic
    ),
    MUTED(
        iconRes = R.drawable.ic_map_muted,
        titleRes = R.string.map_layer_muted
    ),
    WIND(
        iconRes = R.drawable.ic_map_wind,
        titleRes = R.string.map_layer_wind
    );
}
