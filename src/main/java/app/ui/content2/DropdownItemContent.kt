/*
 * Composable row content for one dropdown entry: the label, with the item's own icon after it when
 * the icon kind asks for it, then a wide gap and a check mark whose tint marks the current entry.
 */
package app.ui.content2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import kotlin.NoWhenBranchMatchedException

import menu.BundleUtils
import app.display.LabelledItem
import app.display.DropdownItemWithIcon
import app.theme.ThemeColors

class DropdownItemContent(val icon: BundleUtils, val item: LabelledItem, val isCurrent: Boolean) :
    @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // Only the two text kinds are handled; any other icon value throws
        // NoWhenBranchMatchedException when composed.
        when (icon) {
            is TextOnly -> {
                Text(text = item.label)
            }

            is TextWithIcon -> {
                Text(text = item.label)

                Spacer(modifier = Modifier.padding(2.dp))

                // The icon kind alone picks this branch, so item must then be a
                // DropdownItemWithIcon or the cast throws.
                val itemIcon = painterResource((item as DropdownItemWithIcon).resId)
                val color = ThemeColors.current.primary

                Icon(painter = itemIcon, contentDescription = null, tint = color)
            }

            else -> throw NoWhenBranchMatchedException()
        }
        Spacer(modifier = Modifier.padding(16.dp))

        val imageVector = Icons.Outlined.Check

        // The check is drawn for every entry; only its tint tells the current one apart.
        val iconColor = if (isCurrent) {
            ThemeColors.current.primary
        } else {
            d1.r_2.i
        }
        Icon(imageVector = imageVector, contentDescription = null, tint = iconColor)
    }
}
