/*
 * Renders a dropdown in Compose whose closed state shows one entry and whose open menu lists every
 * entry of the items, each drawn by DropdownEntry. Whether the menu is open is local remembered
 * state, so the caller owns only the selected index and learns of a pick through onItemSelected.
 */
package dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.display.DropdownItemWithIcon
import items.DropdownItems

/**
 * A dropdown showing the selected entry of [items] (or [placeholder] when [selectedIndex] is out of
 * range); a tap opens the list, and picking an entry closes it and reports its index.
 */
@Composable
fun Dropdown(
    items: DropdownItems,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    placeholder: @Composable () -> DropdownItemWithIcon,
    modifier: Modifier = Modifier,
) {
    // Kept across recompositions by remember, but it is not saved state, so the menu starts closed
    // when the composable is first composed.
    var expanded by remember { mutableStateOf(false) }
    // getOrNull turns a negative or too-large index, such as -1 for nothing chosen, into the
    // placeholder instead of throwing.
    val shown = items.items.getOrNull(selectedIndex) ?: placeholder()
    Box(modifier) {
        // clickable comes before padding, so the 8 dp padding is inside the tap area.
        DropdownEntry(shown, Modifier.clickable { expanded = true }.padding(8.dp))
        // A dismissal, such as a tap outside, only closes the menu and reports no pick.
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            items.items.forEachIndexed { index, item ->
                DropdownMenuItem(onClick = {
                    expanded = false
                    onItemSelected(index)
                }) {
                    DropdownEntry(item, Modifier)
                }
            }
        }
    }
}

@Composable
private fun DropdownEntry(item: DropdownItemWithIcon, modifier: Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description. size comes before padding, so the 4 dp end padding
        // is taken out of the 20 dp box.
        Icon(painterResource(item.resId), contentDescription = null, modifier = Modifier.size(20.dp).padding(end = 4.dp))
        Text(item.text)
    }
}
