/*
 * Row holder for a LinearImageTextBinding row. It keeps the binding and passes the holder and the
 * EventIdMatcher to b_2.b0 during construction.
 */
package filter.viewholder;

import app.databinding.LinearImageTextBinding;

import recycler.BaseViewHolder;

import app.text.EventIdMatcher;

public final class ItemViewHolder extends BaseViewHolder {
  public final LinearImageTextBinding binding;

  public ItemViewHolder(LinearImageTextBinding binding, EventIdMatcher callback) {
    super(binding.rootLayout);
    this.binding = binding;
    android.support.v4.media.session.b_2.b0(this, callback);
  }
}
