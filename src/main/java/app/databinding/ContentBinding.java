package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the explore header cards (item_explore_header_image, variant 1, and
 * item_explore_header_map, variant 2). Both share button, space, subtitle and title; primaryView
 * is the image (1) or the map card (2), secondaryView the image card (1) or the map view (2).
 */
public final class ContentBinding implements m3.a_2 {
    public final ConstraintLayout root;
    public final View button;
    public final View primaryView;
    public final View secondaryView;
    public final View space;
    public final View subtitle;
    public final View title;
    public final int variant;

    public ContentBinding(ConstraintLayout root, View button, View primaryView, View secondaryView,
                          View space, View subtitle, View title, int variant) {
        this.root = root;
        this.button = button;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.space = space;
        this.subtitle = subtitle;
        this.title = title;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
