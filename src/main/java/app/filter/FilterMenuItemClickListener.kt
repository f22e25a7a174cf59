package app.filter

import android.view.MenuItem
import android.widget.PopupMenu
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.TextOption

/**
 * A pick-one filter row's popup (app.menu.DispatchingClickListener kind 2): [items] were added in
 * the order of [options], so the clicked item's index names the picked option, whose key is
 * reported to the row's [controller] as the value of [filterOption].
 */
class FilterMenuItemClickListener(
    val items: List<MenuItem>,
    val options: List<TextOption>,
    val controller: FilterController,
    val filterOption: FilterOption
) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val index = items.indexOf(item)
        if (index < 0) return false
        controller.onValueChanged(filterOption.key, options[index].key)
        return true
    }
}
