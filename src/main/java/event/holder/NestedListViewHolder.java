/*
 * Binds one row that is a horizontal RecyclerView of sport counts. The constructor creates a
 * LinearLayoutManager and a SportCountAdapter, then attaches both to the binding's root list and
 * adds a SpacingItemDecoration built with 6. The adapter's action is a MultiActionLambda of kind
 * 15 over this holder. getLayoutManager hands out that same manager through LayoutManagerProvider.
 */
package event.holder;

import app.home.SpacingItemDecoration;
import app.home.LayoutManagerProvider;

import app.databinding.HorizontalSportsListBinding;

import recycler.BaseViewHolder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.overview.EventsOverviewClickAction;

import events.overview.adapter.SportCountAdapter;

import app.program.ui.MultiActionLambda;

public final class NestedListViewHolder extends BaseViewHolder implements LayoutManagerProvider {
    public final LinearLayoutManager layoutManager;
    public final SportCountAdapter adapter;
    public final EventsOverviewClickAction callback;

    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public NestedListViewHolder(HorizontalSportsListBinding binding, EventsOverviewClickAction callback) {
        super(binding.root);
        RecyclerView root = binding.root;
        this.callback = callback;
        root.getContext();

        // Orientation 0 is horizontal and false keeps items in their given order.
        LinearLayoutManager manager = new LinearLayoutManager(root.getContext(), 0, false);
        this.layoutManager = manager;
        // Kind 15 is paired with this holder, so the action the adapter fires carries a reference
        // back to this row.
        MultiActionLambda onAction = new MultiActionLambda(15, this);
        this.adapter = new SportCountAdapter(onAction);

        root.setLayoutManager(manager);
        root.setAdapter(adapter);
        root.h(new SpacingItemDecoration(root, 6));
    }
}
