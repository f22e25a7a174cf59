/*
 * Renders a compact card as a horizontally centered column: an h6 title, a 32dp resource icon
 * tinted with the theme primary color, then one row that pairs an up arrow with the description
 * and a down arrow with the footnote. The four display values are fixed when the card is built and
 * are drawn only when the instance is invoked inside a composition. Colors come from the theme on
 * each call, so a theme change shows up on recomposition.
 */
package app.weather

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.ThemeColors

/**
 * An info card with a title, an icon and two values, marked with an up and a down arrow.
 */
class InfoCardContent(
    val title: String,
    val iconRes: Int,
    val description: String,
    val footnote: String,
) {
    /**
     * The invoke operator lets callers write card() inside another composable, and it can only be
     * called from a composable context.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.h6,
            )
            // A Spacer has no content of its own, so 2dp padding on every side makes a 4dp gap.
            Spacer(modifier = Modifier.padding(2.dp))
            // A null content description marks the icon as decorative for accessibility services.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = ThemeColors.primaryComposeColor(),
            )
            Spacer(modifier = Modifier.padding(2.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The arrows are 16dp, half the size of the main icon, and use the icon tint at
                // 70% alpha.
                Icon(
                    imageVector = Icons.Outlined.ArrowUpward,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.colors.iconTint.copy(alpha = 0.7f),
                )
                Text(
                    text = description,
                    style = MaterialTheme.typography.body2,
                )
                // 4dp padding on each side leaves an 8dp gap between the two value pairs.
                Spacer(modifier = Modifier.padding(4.dp))
                Icon(
                    imageVector = Icons.Outlined.ArrowDownward,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = AppTheme.colors.iconTint.copy(alpha = 0.7f),
                )
                Text(
                    text = footnote,
                    style = MaterialTheme.typography.body2,
                )
            }
            // Leaves 8dp of space below the row.
            Spacer(modifier = Modifier.padding(4.dp))
        }
    }
}
