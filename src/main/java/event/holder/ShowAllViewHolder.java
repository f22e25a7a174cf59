/*
 * Holds one card row from a LoaderItemBinding whose root is cast to CardView. The constructor
 * passes this holder and the ItemClickHandler to b_2.b0, as the card holders do.
 */
package event.holder;

import app.databinding.LoaderItemBinding;

import recycler.BaseViewHolder;

import androidx.cardview.widget.CardView;

import events.overview.adapter.ItemClickHandler;

public final class ShowAllViewHolder extends BaseViewHolder {
    public final LoaderItemBinding binding;

    public ShowAllViewHolder(LoaderItemBinding binding, ItemClickHandler handler) {
        super((CardView) binding.rootView);
        this.binding = binding;
        android.support.v4.media.session.b_2.b0(this, handler);
    }
}
