/*
 * Passes a list item's adapter position to a callback when the item is clicked. The position is
 * read at click time, so it reflects any moves since binding. A position of -1 means the holder
 * has none, and the callback is then skipped.
 */
package app.lifecycle;

import recycler.BaseViewHolder;

import android.view.View;

import functions.Callback;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Callback $itemClicked;
    public final BaseViewHolder $this_setOnItemClickListener;

    public ItemClickListener(BaseViewHolder baseViewHolder, Callback function1, int i) {
        this.kind = i;
        this.$itemClicked = function1;
        this.$this_setOnItemClickListener = baseViewHolder;
    }

    @Override
    public void onClick(View view) {
        int f = this.$this_setOnItemClickListener.getAdapterPosition();
        if (f != -1) {
            this.$itemClicked.invoke(Integer.valueOf(f));
        }
    }
}
