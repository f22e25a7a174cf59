/*
 * Binds a social link row. inflate creates the row with the parent's layout params and always adds
 * it to the parent, then bind checks icon, name and divider in turn. The id variable follows each
 * lookup, so when one is missing the single throw names exactly the id that failed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of item_social_link: one social link row (icon, name, divider) of the explore
 * screen's "discover more" card. inflate(inflater, parent) adds the row to the parent.
 */
public final class ItemSocialLinkBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ImageView icon;
    public final TextView name;
    public final View divider;

    private ItemSocialLinkBinding(RelativeLayout rootView, ImageView icon, TextView name, View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
        this.divider = divider;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null, because there is no attach flag and addView runs unconditionally.
     */
    public static ItemSocialLinkBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_social_link, parent, false);
        // The row is added before binding, so a row that lacks a view is already in the parent
        // when bind throws.
        parent.addView(root);
        return bind(root);
    }

    public static ItemSocialLinkBinding bind(View view) {
        // Example: icon is found but name is absent. id has moved to R.id.name, the divider check
        // never runs, and the message names name.
        int id = R.id.icon;
        // findChildViewById looks only among the view's children, never at the row itself.
        ImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(view, id);
            if (name != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    // The cast to RelativeLayout happens only after all three views are found.
                    return new ItemSocialLinkBinding((RelativeLayout) view, icon, name, divider);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
