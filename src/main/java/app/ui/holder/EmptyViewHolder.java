/*
 * Holds an empty-state row whose bind changes no views. View type 0 only casts the item to
 * EmptyItem, and any other view type throws ClassCastException on every bind.
 */
package app.ui.holder;

import binding.LayoutBinding;
import app.display.EmptyItem;
import app.display.ListItem;

public final class EmptyViewHolder extends BindableViewHolder {

    public final int viewType;

    public EmptyViewHolder(LayoutBinding viewBinding, int arcs) {
        super(viewBinding);
        this.viewType = arcs;
    }

    @Override
    public final void bind(ListItem listItem, boolean showDivider) {
        switch (this.viewType) {
            case 0: {
                EmptyItem emptyItem = (EmptyItem) listItem;
                return;
            }
            default:
                throw new ClassCastException();
        }

    }
}
