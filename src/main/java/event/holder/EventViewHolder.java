/*
 * Binds one row that is itself a horizontal RecyclerView of events. The constructor builds a
 * LinearLayoutManager and an EventsOverviewAdapter, then attaches both to the binding's root list
 * along with spacing. The adapter gets three EventCallbackAdapter objects as its click handlers.
 * All three wrap this holder and differ only by kind 0, 1 or 2. getLayoutManager exposes that same
 * manager through LayoutManagerProvider.
 */
package event.holder;

import app.text.MultiActionFunction;

import app.home.SpacingItemDecoration;
import app.home.LayoutManagerProvider;

import app.databinding.RecyclerViewBinding;

import recycler.BaseViewHolder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import events.overview.EventsOverviewClickAction;

import events.overview.adapter.EventsOverviewAdapter;

public final class EventViewHolder extends BaseViewHolder implements LayoutManagerProvider {
    public final LinearLayoutManager layoutManager;
    public final EventsOverviewAdapter adapter;
    public final RecyclerViewBinding binding;
    public final EventsOverviewClickAction callback;
    public final MultiActionFunction itemHandler;
    public final EventsOverviewClickAction adapterCallback;
    // The inner list of the holder's events (app.text.MultiActionFunction kind 9 saves its scroll state)
    public final RecyclerView racesList;

    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    public EventViewHolder(RecyclerViewBinding binding, EventsOverviewClickAction callback, MultiActionFunction itemHandler, EventsOverviewClickAction adapterCallback) {
        super(binding.rootView);
        RecyclerView list = binding.rootView;
        this.racesList = list;
        this.binding = binding;
        this.callback = callback;
        this.itemHandler = itemHandler;
        this.adapterCallback = adapterCallback;
        list.getContext();

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the order unreversed,
        // so events scroll sideways from the start edge.
        LinearLayoutManager manager = new LinearLayoutManager(list.getContext(), 0, false);
        this.layoutManager = manager;
        // Only the kind number tells the three handlers apart. Reordering the adapter's
        // constructor arguments would hand each slot a different kind.
        EventCallbackAdapter onEventClick = new EventCallbackAdapter(this, 0);
        EventCallbackAdapter onFavoriteClick = new EventCallbackAdapter(this, 1);
        EventCallbackAdapter onShowAllClick = new EventCallbackAdapter(this, 2);
        this.adapter = new EventsOverviewAdapter(onEventClick, onFavoriteClick, onShowAllClick);

        // This is the manager stored in layoutManager, so getLayoutManager returns the live
        // manager of racesList rather than a copy.
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        // The decoration receives the list itself and the value 4.
        list.addItemDecoration(new SpacingItemDecoration(list, 4));
    }

    // The key the events list saves this holder's inner scroll state under (MultiActionFunction kind 9): its position.
    public int e() {
        return getBindingAdapterPosition();
    }
}
