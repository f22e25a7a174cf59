/*
 * A row view holder built from an image-and-text binding. Its public fields also carry a highlight
 * flag and a click callback, both fixed at construction.
 */
package app.home;

import app.databinding.ImageTextBinding;

import recycler.BaseViewHolder;

import callback.Callback;

public final class CompactItemViewHolder extends BaseViewHolder {
    public static final int DEFAULT_VALUE = 0;
    public final ImageTextBinding binding;
    public final boolean highlighted;
    public final Callback onClick;

    public CompactItemViewHolder(ImageTextBinding imageTextBinding, boolean highlighted, Callback callback) {
        super(imageTextBinding.rootView);
        this.binding = imageTextBinding;
        this.highlighted = highlighted;
        this.onClick = callback;
    }
}
