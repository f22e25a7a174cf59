/*
 * Holds a row containing a horizontally scrolling nested list of shortcuts. The constructor
 * creates a layout manager and an adapter and installs both, plus a spacing decoration, on the
 * binding's list. It then exposes the manager through LayoutManagerProvider.
 */
package app.home;

import app.databinding.HorizontalSportsListBinding;

import app.text.EventIdMatcher;

import app.timeline.ShortcutAdapter;
import app.timeline.TimelineCallback;

import recycler.BaseViewHolder;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutManagerViewHolder extends BaseViewHolder implements LayoutManagerProvider {
    public final TimelineCallback binding;
    public final LinearLayoutManager layoutManager;
    public final ShortcutAdapter adapter;

    /**
     * A horizontal list of shortcuts.
     */
    public LayoutManagerViewHolder(HorizontalSportsListBinding horizontalSportsListBinding, TimelineCallback timelineCallback) {
        super(horizontalSportsListBinding.rootView);
        // Despite its name, binding stores the timeline callback, not the view binding.
        this.binding = timelineCallback;
        // HORIZONTAL with reverseLayout false lays items out from start to end, using the list's
        // own context.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(horizontalSportsListBinding.rootView.getContext(), RecyclerView.HORIZONTAL, false);
        this.layoutManager = linearLayoutManager;
        // The adapter's callback is an EventIdMatcher tagged 9 that holds this holder, so the
        // adapter's item events reach the holder.
        ShortcutAdapter shortcutAdapter = new ShortcutAdapter(new EventIdMatcher(9, this));
        this.adapter = shortcutAdapter;
        RecyclerView recyclerView = horizontalSportsListBinding.list;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shortcutAdapter);
        // The decoration is given the list itself and the value 1.
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView, 1));
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.LayoutManager getLayoutManager() {
        // Returns the same manager that was installed on the list, so callers can read or set its
        // scroll position.
        return this.layoutManager;
    }
}
