package app.home;

import app.databinding.ImageTextBinding;

import app.text.EventIdMatcher;

import recycler.BaseViewHolder;

public final class ItemViewHolder extends BaseViewHolder {
    public final ImageTextBinding binding;

    /**
     * Attaches the matcher to this holder when the holder is created.
     */
    public ItemViewHolder(ImageTextBinding imageTextBinding, EventIdMatcher eventIdMatcher) {
        super(imageTextBinding.root);
        this.binding = imageTextBinding;
        android.support.v4.media.session.b_2.b0(this, eventIdMatcher);
    }
}
