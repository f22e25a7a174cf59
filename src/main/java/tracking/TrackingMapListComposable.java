/*
 * Holds a modifier, an item list, the selected items and an item click callback, and draws them
 * with ListComposables when called with a composer. mode 0 calls selectableList with flags from
 * updateChangedFlags(7), and any other mode calls selectableRow with updateChangedFlags(1). The
 * constructor's flags argument is not stored.
 */
package tracking;

import java.util.List;

import functions.Callback;
import functions.Function2;

import kotlin.Unit;

import listui.ListComposables;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalProviders;

import androidx.compose.ui.Modifier;

public final class TrackingMapListComposable implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final List items;
    public final List selectedItems;
    public final Callback onItemClick;

    public TrackingMapListComposable(Modifier modifier, List items, List selectedItems, Callback onItemClick, int flags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.items = items;
        this.selectedItems = selectedItems;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        Callback onItemClick = this.onItemClick;
        List items = this.items;
        List list = this.selectedItems;
        // In each branch the second argument must be a non-null Integer; its value is used only
        // for that check.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The branches pass different constants, 7 here and 1 in the default branch, so
                // changing either changes the flags that list receives.
                int updatedFlags = CompositionLocalProviders.updateChangedFlags(7);
                ListComposables.selectableList(modifier, items, list, onItemClick, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ListComposables.selectableRow(modifier, items, list, onItemClick, composer2, CompositionLocalProviders.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
