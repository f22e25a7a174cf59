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
     * A horizontal list of shortcuts. The 0 passed to LinearLayoutManager is the horizontal
     * orientation.
     */
    public LayoutManagerViewHolder(HorizontalSportsListBinding horizontalSportsListBinding, TimelineCallback timelineCallback) {
        super(horizontalSportsListBinding.root);
        this.binding = timelineCallback;
        // This result is discarded.
        horizontalSportsListBinding.root.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(0);
        this.layoutManager = linearLayoutManager;
        // The adapter's matcher is given this holder, so shortcut clicks reach the holder's
        // callback.
        ShortcutAdapter shortcutAdapter = new ShortcutAdapter(new EventIdMatcher(9, this));
        this.adapter = shortcutAdapter;
        RecyclerView recyclerView = horizontalSportsListBinding.list;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shortcutAdapter);
        recyclerView.h(new SpacingItemDecoration(recyclerView, 1));
    }

    @Override
    public final androidx.recyclerview.widget.a_2 getLayoutManager() {
        return this.layoutManager;
    }
}
