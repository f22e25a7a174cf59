package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.menu.SelectionMenu

/**
 * One row of [menu] (app/billing/ui/MenuContent): the [item]'s text, bold when it is the
 * [selected] one; a tap runs [onClick].
 */
@Composable
fun SelectionMenuItem(item: String, menu: SelectionMenu, selected: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    Text(
        item,
        modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
    )
}
