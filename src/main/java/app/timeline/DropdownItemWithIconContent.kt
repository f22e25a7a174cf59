package app.timeline

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.display.DropdownItemWithIcon
import app.theme.ThemeColors

/**
 * A dropdown's shown option: its label followed by its icon, as the dropdown rows draw an option
 * with an icon (app.ui.content2.DropdownItemContent); the weather sheet's option and sport pickers
 * show their current choice with it (ContentLambda kinds 4 and 5).
 */
@Composable
fun RowScope.DropdownItemWithIconRow(item: DropdownItemWithIcon) {
    Text(text = item.text)
    Spacer(modifier = Modifier.padding(2.dp))
    Icon(painter = painterResource(item.resId), contentDescription = null, tint = Color(ThemeColors.activeColor()))
}

/** [DropdownItemWithIconRow] with an explicit composer, in the form the compiled content calls it. */
@Suppress("UNCHECKED_CAST")
fun DropdownItemWithIcon(scope: RowScope, item: DropdownItemWithIcon, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { scope.DropdownItemWithIconRow(item) }
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}
