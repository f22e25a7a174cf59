/*
 * Popup-menu click handler. It maps the clicked item to a Country by its position in items, writes
 * the country name into the holder's input field, and passes the country to the holder's callback.
 */
package filter.viewholder;

import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;

import country.Country;

import java.util.ArrayList;

public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ArrayList items;
    public final FilterHolder holder;

    public MenuItemClickListener(ArrayList subviews, FilterHolder filterHolder) {
        this.items = subviews;
        this.holder = filterHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        FilterHolder filterHolder = this.holder;
        // items and filterHolder.countries must be in the same order. An item absent from items
        // makes indexOf return -1, and that becomes the lookup index.
        Object obj = filterHolder.countries.get(this.items.indexOf(item));
        ((EditText) filterHolder.binding.input).setText(((Country) obj).getCountryName());
        filterHolder.callback.invoke(obj);
        // Returning true tells PopupMenu the click was handled.
        return true;
    }
}
