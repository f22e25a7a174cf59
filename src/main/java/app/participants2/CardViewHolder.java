/*
 * List view holder for a loader item whose root is a CardView. At construction it keeps the
 * binding and passes itself and the given Overlay to b_2.b0.
 */
package app.participants2;

import recycler.BaseViewHolder;

import android.support.v4.media.session.b_2;

import androidx.cardview.widget.CardView;

import app.databinding.LoaderItemBinding;

import app.ui.overlay.Overlay;

public final class CardViewHolder extends BaseViewHolder
{
	public final LoaderItemBinding binding;

	public CardViewHolder (LoaderItemBinding i, Overlay grandparent)
	{
		super((CardView) i.rootView);
		this.binding = i;
		b_2.b0(this, grandparent);
	}
}
