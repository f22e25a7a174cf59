/*
 * Renders menu content from loosely typed fields whose real types depend on kind. Kind 0 hands
 * them to PurchaseContent as purchase options, the chosen option, a selection callback and a close
 * callback. Any other kind reads them as a SelectionMenu, an optional selected index and an
 * expanded flag, and draws one item per menu entry.
 */
package app.billing.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.components.SelectionMenuItem
import app.menu.SelectionMenu
import app.display.TracxPlusPurchaseOption

class MenuContent(

    val options: Any?,
    val selectedPlan: Any?,
    val onSelect: Function1<*, *>,
    val shallowClose: Any?,
    val kind: Int
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun ColumnScope.invoke() {

        when (kind) {

            0 -> {
                PurchaseContent(
                    options as List<TracxPlusPurchaseOption>,
                    selectedPlan as TracxPlusPurchaseOption,
                    onSelect as (TracxPlusPurchaseOption) -> Unit,
                    shallowClose as () -> Unit
                )
            }

            else -> {
                val menu = options as SelectionMenu
                val selectedIndex = selectedPlan as Int?
                val expanded = shallowClose as MutableState<Boolean>
                menu.items.forEachIndexed { index, item ->
                    val selected = selectedIndex != null && index == selectedIndex
                    // Each click lambda is remembered per callback and index. It reports the
                    // index, then sets the expanded flag to false so the menu closes.
                    val onClick: () -> Unit = remember(onSelect, index) {
                        {
                            (onSelect as (Int) -> Unit)(index)
                            expanded.value = false
                        }
                    }
                    SelectionMenuItem(item, menu, selected, onClick, null)
                }
            }

        }

    }

}
