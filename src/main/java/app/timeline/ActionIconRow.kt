/*
 * Builds the trailing action icons of a flow row as a composable content function, emitting icon
 * buttons through DensityUtils.iconButton in a fixed order: settings, chat, favourites, bell. The
 * visibility flags and click callbacks are fixed at construction, so a caller has to build a new
 * instance to change what is shown. The bell is always drawn, and only the badge over it depends
 * on showBell.
 */
package app.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import style.ButtonStyle
import theme.ThemeColors
import ui.DensityUtils

/**
 * hideSettings works the opposite way to the other flags: true removes the settings button, while
 * showChat, showFavourites and showBell must be true for their item to appear.
 */
class ActionIconRow(
    val hideSettings: Boolean,
    val style: ButtonStyle,
    val onSettingsClick: () -> Unit,
    val showChat: Boolean,
    val onChatClick: () -> Unit,
    val showFavourites: Boolean,
    val onFavouritesClick: () -> Unit,
    val onBellClick: () -> Unit,
    val showBell: Boolean,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(scope: FlowRowScope, composer: Composer, flags: Int) {
        // Every button gets the same style and composer. A hidden item emits nothing, so it takes
        // no slot in the row.
        if (!hideSettings) DensityUtils.iconButton(
            style = style,
            iconRes = R.drawable.ic_settings,
            onClick = onSettingsClick,
            composer = composer,
            flags = 6
        )
        if (showChat) DensityUtils.iconButton(
            style = style,
            iconRes = R.drawable.ic_chat,
            onClick = onChatClick,
            composer = composer,
            flags = 6
        )
        if (showFavourites) DensityUtils.iconButton(
            style = style,
            iconRes = R.drawable.ic_favourites,
            onClick = onFavouritesClick,
            composer = composer,
            flags = 6
        )
        // The bell and its badge share a Box so the badge can align to the bell's top-end corner.
        // Because clip(CircleShape) comes before background, the accent fill drawn with
        // RectangleShape is still cut to a 10 dp circle inside the 2 dp white ring.
        Box {
            DensityUtils.iconButton(
                style = style,
                iconRes = R.drawable.ic_bell,
                onClick = onBellClick,
                composer = composer,
                flags = 6
            )
            // Small round badge in the top-end corner of the bell icon
            if (showBell) Box(
                Modifier
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .size(10.dp)
                    .border(2.dp, Color.White, CircleShape)
                    .background(ThemeColors.accent(composer), RectangleShape)
            )
        }
    }
}
