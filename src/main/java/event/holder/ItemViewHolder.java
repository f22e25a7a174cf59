/*
 * Holds one image-and-text row: it keeps the LinearImageTextBinding, roots the item at its root
 * layout, and stores the callback without wiring any listener itself.
 */
package event.holder;

import app.databinding.LinearImageTextBinding;

import recycler.BaseViewHolder;

import events.overview.EventsOverviewClickAction;

public final class ItemViewHolder extends BaseViewHolder {
    public final EventsOverviewClickAction callback;
    public final LinearImageTextBinding binding;

    public ItemViewHolder(LinearImageTextBinding binding, EventsOverviewClickAction callback) {
        super(binding.rootLayout);
        this.binding = binding;
        this.callback = callback;
    }
}
