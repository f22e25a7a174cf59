/*
 * Holds the views of a row layout: a root LinearLayout, an inner row LinearLayout, an input field,
 * a label and two image views. getRoot returns rootLayout whatever the stored variant, so
 * rowLayout is never returned as the root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class EditTextRowBinding implements m3.a_2 {
    public final int layoutVariant;
    public final LinearLayout rootLayout;
    public final ImageView iconView, actionIcon;
    public final EditText inputField;
    public final LinearLayout rowLayout;
    public final TextView labelView;

    /**
     * Arguments go straight into final fields with no null checks, so a null argument is what that
     * field later returns.
     */
    public EditTextRowBinding(LinearLayout rootLayout, ImageView iconView, EditText inputField, ImageView actionIcon, LinearLayout rowLayout, TextView labelView, int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.inputField = inputField;
        this.actionIcon = actionIcon;
        this.rowLayout = rowLayout;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        switch (layoutVariant) {
            case 0: return rootLayout;
            default: return rootLayout;
        }
    }
}
