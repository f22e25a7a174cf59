/*
 * Builds the map options sheet in three sections (map type, details and camera), each a bold
 * header over a row of 60dp tiles, with dividers between them. The sheet keeps no state: what is
 * highlighted comes from the arguments and every tap only calls back, so a tile changes its look
 * only after the caller recomposes with new values. Map types and details use checkableMapOption,
 * an image cropped in the frame. Camera modes use clickableIconItem, a white icon on the mode's
 * own colour. Both draw the same bordered, tinted 60dp frame.
 */
package app.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import nu.veldezo.event_core.global.Feature
import ui.selectedBorderColor

// The map options sheet (the tracking and route maps' map type, details and camera), moved here
// from the grab-bag SharedComposables.kt, which stays out of the build.

@Composable
fun clickableIconItem(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    title: String,
    color: Color,
    selected: Boolean,
    onClick: () -> Unit
) {
    // The caller's modifier comes first and clickable wraps the whole column, so the tile and its
    // label react to one tap.
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The outer box is clipped before its border and fill so both follow the 16dp corners.
        // Unselected, it has a 0dp border and gray at 10% alpha; selected, it has a 2dp border and
        // the primary colour at 10%.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = if (selected) 2.dp else 0.dp,
                    color = if (selected) selectedBorderColor() else Color.Transparent,
                    shape = RoundedCornerShape(16.dp)
                )
                .background((if (selected) MaterialTheme.colors.primary else Color.Gray).copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // When selected, the tile shrinks to 52dp, leaving (60 - 52) / 2 = 4dp on each side.
            // Of that, 2dp is the border and 2dp is a gap.
            Box(
                modifier = Modifier
                    .size(if (selected) 52.dp else 60.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(color)
            ) {
                // The title serves as the icon's content description as well as the visible label
                // below it.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = title,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(40.dp),
                    tint = Color.White
                )
            }
        }
        // The label is not limited to the tile's 60dp, so a long title can make the column wider
        // than the tile.
        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.caption
        )
    }
}

/**
 * When the caller does not pass showWeatherLayer, it is read from Feature.WEATHER at each call,
 * and it decides whether WIND is offered.
 */
@Composable
fun mapSettingsSheet(
    selectedViewMode: MapViewMode,
    selectedMapType: MapType,
    selectedMapLayers: Set<MapFeatures>,
    isTopDownOnly: Boolean,
    showWeatherLayer: Boolean = Feature.WEATHER.isEnabled(),
    onViewModeSelected: (MapViewMode) -> Unit,
    onMapTypeSelected: (MapType) -> Unit,
    onMapLayerToggled: (MapFeatures) -> Unit
) {
    // The top-rounded surface background is applied before the padding, so the fill also covers
    // the 32dp bottom padding and the navigation bar inset added after it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.surface,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(bottom = 32.dp)
            .navigationBarsPadding()
    ) {
        Text(
            text = stringResource(R.string.map_type),
            modifier = Modifier.padding(16.dp, 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        // The rows do not scroll. With 16dp gaps, four 60dp tiles already take at least 4 × 60 + 3
        // × 16 = 288dp, plus 32dp of side padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Exactly one type matches selectedMapType, and tapping the type that is already
            // selected still calls onMapTypeSelected.
            MapType.entries.forEach { type ->
                checkableMapOption(
                    iconRes = type.iconRes,
                    title = stringResource(type.titleRes),
                    selected = selectedMapType == type,
                    onClick = { onMapTypeSelected(type) }
                )
            }
        }
        // This spacer and divider separate the type row from the details header, and the same pair
        // follows the details row.
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            color = Color.Gray.copy(alpha = 0.2f),
            thickness = 1.dp
        )
        Text(
            text = stringResource(R.string.map_details),
            modifier = Modifier.padding(16.dp, 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        // Details are checked by membership, so any number of them can be highlighted at once, and
        // a tap reports the feature for the caller to add or remove. For example, with
        // showWeatherLayer false and WIND in selectedMapLayers, WIND is neither shown nor
        // reachable but stays in the set.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Wind is hidden only when the weather layer is off. All other features always show.
            MapFeatures.entries.filter { !(it == MapFeatures.WIND && !showWeatherLayer) }
                .forEach { feature ->
                    checkableMapOption(
                        iconRes = feature.iconRes,
                        title = stringResource(feature.titleRes),
                        selected = feature in selectedMapLayers,
                        onClick = { onMapLayerToggled(feature) }
                    )
                }
        }
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            color = Color.Gray.copy(alpha = 0.2f),
            thickness = 1.dp
        )
        Text(
            text = stringResource(R.string.map_camera),
            modifier = Modifier.padding(16.dp, 8.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.h6
        )
        // Camera modes are matched by equality. With isTopDownOnly set and a selectedViewMode
        // other than TOP_DOWN, the single tile shown is not highlighted.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // With isTopDownOnly set, only TOP_DOWN is offered.
            MapViewMode.entries.filter { !(it != MapViewMode.TOP_DOWN && isTopDownOnly) }
                .forEach { mode ->
                    clickableIconItem(
                        iconRes = mode.iconRes,
                        title = stringResource(mode.titleRes),
                        color = mode.color,
                        selected = selectedViewMode == mode,
                        onClick = { onViewModeSelected(mode) }
                    )
                }
        }
    }
}

/**
 * Draws the same frame as clickableIconItem but puts the picture itself in it, with no coloured
 * inner tile and no tint.
 */
@Composable
fun checkableMapOption(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Uses the same selected-state styling as the camera tiles: a 2dp border and the primary
        // colour at 10% alpha.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(16.dp))
                .border(
                    width = if (selected) 2.dp else 0.dp,
                    color = if (selected) selectedBorderColor() else Color.Transparent,
                    shape = RoundedCornerShape(16.dp)
                )
                .background((if (selected) MaterialTheme.colors.primary else Color.Gray).copy(alpha = 0.1f)),
            contentAlignment = Alignment.Center
        ) {
            // The 48dp image leaves 6dp on each side of the 60dp box, so the 2dp selection border
            // never overlaps it.
            Image(
                painter = painterResource(iconRes),
                contentDescription = title,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(15.dp)),
                contentScale = ContentScale.Crop
            )
        }
        // The label is shown in caption style 4dp below the tile, as in clickableIconItem.
        Text(
            text = title,
            modifier = Modifier.padding(top = 4.dp),
            style = MaterialTheme.typography.caption
        )
    }
}
