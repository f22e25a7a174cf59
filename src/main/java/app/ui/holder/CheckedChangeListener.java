/*
 * Relays a switch toggle in a settings row to the row holder's change handler, passing the bound
 * item's action and the new checked state. The int given at construction decides which holder and
 * item types the stored references are cast to when the toggle fires.
 */
package app.ui.holder;

import android.widget.CompoundButton;

import app.display.ListItem;
import app.display.SwitchNotification;
import app.display.SwitchRemote;

/**
 * OnCheckedChangeListener for switch
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final BindableViewHolder holder;
    public final ListItem item;
    // 0 forwards to a notification switch holder, anything else to an image switch holder.
    public final int type;

    public CheckedChangeListener(BindableViewHolder viewHolder, ListItem listItem, int arcs) {
        this.type = arcs;
        this.holder = viewHolder;
        this.item = listItem;
    }

    /**
     * The casts rely on the pairing made by the creating holder: NotificationSwitchViewHolder
     * builds this listener with 0 and ImageSwitchViewHolder with 1. A mismatched holder or item
     * throws ClassCastException on the first toggle, not at construction.
     */
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0: {
                NotificationSwitchViewHolder holder = (NotificationSwitchViewHolder) this.holder;
                SwitchNotification item = (SwitchNotification) this.item;

                holder.listener.invoke(item.getAction(), isChecked);
                return;
            }
            default: {
                ImageSwitchViewHolder holder = (ImageSwitchViewHolder) this.holder;
                SwitchRemote item = (SwitchRemote) this.item;
                holder.listener.invoke(item.getAction(), isChecked);
                return;
            }

        }

    }
}
