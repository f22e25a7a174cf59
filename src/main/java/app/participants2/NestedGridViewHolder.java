/*
 * View holder whose layout hosts an inner RecyclerView showing sponsor items in two columns. The
 * constructor does all the wiring once, so each holder owns its own adapter and grid layout
 * manager. The adapter's callback carries the Overlay handed in. Item spacing comes from the small
 * general spacing dimension.
 */
package app.participants2;

import recycler.BaseViewHolder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.MultiLayoutBinding;

import app.ui.overlay.Overlay;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class NestedGridViewHolder extends BaseViewHolder
{
	public final MultiLayoutBinding binding;
	public final SponsorAdapter adapter;
	public final GridLayoutManager layoutManager;

	public NestedGridViewHolder (MultiLayoutBinding binding, Overlay grandparent)
	{
		super((ConstraintLayout) binding.rootView);
		this.binding = binding;
		Object ignored = GridLayoutManager.DEFAULT_SPAN_COUNT;
		View view = (ConstraintLayout) binding.rootView;
		// A fixed span count of 2 gives two items per row.
		this.layoutManager = new GridLayoutManager(view.getContext(), 2);
		// The callback is built with the tag 0 and the Overlay passed in.
		SponsorAdapter sponsorAdapter = new SponsorAdapter(new SponsorCallback(0, grandparent));
		this.adapter = sponsorAdapter;
		view.getContext();
		// Resolved in pixels for the current screen density.
		int spacing = view.getResources().getDimensionPixelSize(R.dimen.spacing_general_small);
		// The decoration receives this holder as well as the spacing.
		GridSpacingDecoration decoration = new GridSpacingDecoration(this, spacing);
		RecyclerView recyclerView = (RecyclerView) binding.secondView;
		// The inner list comes from secondView, not from the root view.
		recyclerView.addItemDecoration(decoration);
		recyclerView.setLayoutManager(this.layoutManager);
		recyclerView.setAdapter(sponsorAdapter);
	}
}
