/*
 * Row holder that keeps a LinearImageTextBinding and, while being built, passes itself and the
 * SponsorCallback to b_2.b0.
 */
package filter.viewholder;

import app.databinding.LinearImageTextBinding;

import recycler.BaseViewHolder;

import app.participants2.SponsorCallback;

public final class LifecycleHolder extends BaseViewHolder {
  public final LinearImageTextBinding binding;

  public LifecycleHolder(LinearImageTextBinding binding, SponsorCallback callback) {
    super(binding.rootLayout);
    this.binding = binding;
    android.support.v4.media.session.b_2.b0(this, callback);
  }
}
