/*
 * Holds a LinearLayout root and two labels; the variant is stored, but both branches of getRoot
 * return rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TwoTextBinding implements m3.a_2 {
    public final int layoutVariant;
    public final LinearLayout rootLayout;
    public final TextView firstLabel, secondLabel;

    /**
     * The parameter rootView is stored as rootLayout, and label1 and label2 go to firstLabel and
     * secondLabel in that order.
     */
    public TwoTextBinding(LinearLayout rootView, TextView label1, TextView label2, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootView;
        this.firstLabel = label1;
        this.secondLabel = label2;
    }

    @Override
    public View getRoot() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
