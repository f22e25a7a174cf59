/*
 * Holds the views of a layout rooted at a ConstraintLayout, with one icon and two text views, plus
 * a variant number the caller passes in. getRoot returns rootLayout in every branch, so the
 * variant never changes which view is the root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintLayoutBinding implements m3.a_2 {
    public final int layoutVariant;
    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView titleView, subtitleView;

    public ConstraintLayoutBinding(ConstraintLayout rootLayout, TextView titleView, ImageView iconView, TextView subtitleView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    /**
     * Takes the same views as the constructor above with the icon and title arguments in swapped
     * order, so callers are matched by argument types; both fill the fields identically.
     */
    public ConstraintLayoutBinding(ConstraintLayout rootLayout, ImageView iconView, TextView titleView, TextView subtitleView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    public View getRoot() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            case 1: return rootLayout;
            case 2: return rootLayout;
            case 3: return rootLayout;
            default: return rootLayout;
        }
    }
}
