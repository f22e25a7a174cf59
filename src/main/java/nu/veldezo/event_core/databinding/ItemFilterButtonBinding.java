/*
 * Holds the views of one filter row with a button: the LinearLayout root, its title container and
 * text, and the MaterialButton. inflate builds the row for a parent and passes it to bind, which
 * reads the three children by id.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.button.MaterialButton;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of item_filter_button.xml (app.filter.FilterAdapter). A filter row whose checkable button opens a picker screen.
 */
public final class ItemFilterButtonBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final MaterialButton button;

    public ItemFilterButtonBinding(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, MaterialButton button) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.button = button;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only gives the root its layout params unless attachToParent is true, and in that
     * case it must not be null.
     */
    public static ItemFilterButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterButtonBinding bind(View view) {
        // The children come straight from findViewById, so an absent id leaves that field null
        // instead of throwing. A root that is not a LinearLayout throws ClassCastException.
        return new ItemFilterButtonBinding((LinearLayout) view, view.findViewById(R.id.titleContainer), view.findViewById(R.id.titleTextView), view.findViewById(R.id.button));
    }
}
