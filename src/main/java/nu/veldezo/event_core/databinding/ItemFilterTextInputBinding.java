/*
 * Holds the views of one free-text filter row under its LinearLayout root. inflate inflates the
 * row for a parent and passes it to bind. bind reads the four children by id and gives them, with
 * the root, to the constructor.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of item_filter_text_input.xml (app.filter.FilterAdapter). A free-text filter row: its title, the text field and the clear icon.
 */
public final class ItemFilterTextInputBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final EditText editText;
    public final ImageView clearIconImageView;

    public ItemFilterTextInputBinding(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, EditText editText, ImageView clearIconImageView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.editText = editText;
        this.clearIconImageView = clearIconImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent only sets the root's layout params unless attachToParent is true. In that case a
     * null parent throws NullPointerException at addView.
     */
    public static ItemFilterTextInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterTextInputBinding bind(View view) {
        // Each child comes from findViewById without a check, so a missing id gives a null field.
        // The root must be a LinearLayout or the cast throws.
        return new ItemFilterTextInputBinding((LinearLayout) view, view.findViewById(R.id.titleContainer), view.findViewById(R.id.titleTextView), view.findViewById(R.id.editText), view.findViewById(R.id.clearIconImageView));
    }
}
