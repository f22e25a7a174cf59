/*
 * Holds the search field's frame, its text input and two icons for the screen that shows them.
 * inflate inflates search_field and optionally attaches it, then bind casts the root and looks up
 * the three children by id.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of search_field.xml: the text and its search/clear icons.
 */
public final class SearchFieldBinding implements ViewBinding {

    /**
     * Public, so it can be read directly as well as through getRoot.
     */
    public final FrameLayout rootView;
    public final EditText editText;
    public final ImageView iconImageView;
    public final ImageView clearIconImageView;

    public SearchFieldBinding(FrameLayout rootView, EditText editText, ImageView iconImageView,
                              ImageView clearIconImageView) {
        this.rootView = rootView;
        this.editText = editText;
        this.iconImageView = iconImageView;
        this.clearIconImageView = clearIconImageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SearchFieldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the root itself; the parent, if any, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.search_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchFieldBinding bind(View view) {
        // The cast requires the layout's root to be a FrameLayout. The three lookups run under the
        // root, in the constructor's argument order.
        return new SearchFieldBinding((FrameLayout) view, view.findViewById(R.id.editText),
                view.findViewById(R.id.iconImageView), view.findViewById(R.id.clearIconImageView));
    }
}
