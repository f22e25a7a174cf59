/*
 * Holds a SpacerItemBinding row. The binding's root view goes to BaseViewHolder, the binding
 * itself is kept, and the adapter callback is passed on together with this holder during
 * construction.
 */
package app.ranking;

import app.databinding.SpacerItemBinding;
import kotlin.jvm.functions.Function1;
import recycler.BaseViewHolder;

public final class RankingFilterViewHolder extends BaseViewHolder {

    public final SpacerItemBinding binding;

    public RankingFilterViewHolder(SpacerItemBinding binding, Function1<? super Integer, ?> adapterCallback) {
        super(binding.root);
        this.binding = binding;
        android.support.v4.media.session.b_2.b0(this, adapterCallback);
    }
}
