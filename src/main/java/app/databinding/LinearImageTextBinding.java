/*
 * Holds a LinearLayout root with one icon and one label; the variant passed in is kept, but both
 * cases and the default of getRoot return rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class LinearImageTextBinding implements m3.a_2 {
    public final int layoutVariant;
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    public final TextView labelView;

    /**
     * The parameter named rootView is stored as rootLayout, the field getRoot reads.
     */
    public LinearImageTextBinding(LinearLayout rootView, ImageView iconView, TextView labelView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            case 1: return rootLayout;
            default: return rootLayout;
        }
    }
}
