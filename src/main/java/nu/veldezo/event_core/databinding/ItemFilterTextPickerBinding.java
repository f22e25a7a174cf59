/*
 * Holds the views of one pick-one filter row under its LinearLayout root. inflate inflates the row
 * for a parent and passes it to bind, which reads the five children by id. getContainer and
 * getRoot return the same root object, so either name reaches the row.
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
 * View binding of item_filter_text_picker.xml (app.filter.FilterAdapter). A pick-one filter row (item_filter_text_picker.xml): its title, the picker field with its icon and the clear icon.
 */
public final class ItemFilterTextPickerBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final ImageView iconImageView;
    public final EditText editText;
    public final ImageView clearIconImageView;

    public ItemFilterTextPickerBinding(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, ImageView iconImageView, EditText editText, ImageView clearIconImageView) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.editText = editText;
        this.clearIconImageView = clearIconImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The row, under the name the row's option popup (app.menu.DispatchingClickListener kind 2) reads. */
    public LinearLayout getContainer() {
        return rootView;
    }

    /**
     * The parent gives the root its layout params. The row joins the parent only when
     * attachToParent is true, and a null parent then throws.
     */
    public static ItemFilterTextPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_text_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterTextPickerBinding bind(View view) {
        // The clear icon is looked up under the id clear_icon_image_view, unlike the camel-case
        // ids of the other children. The lookups are unchecked, so any id missing from the layout
        // leaves its field null.
        return new ItemFilterTextPickerBinding((LinearLayout) view, view.findViewById(R.id.titleContainer), view.findViewById(R.id.titleTextView), view.findViewById(R.id.iconImageView), view.findViewById(R.id.editText), view.findViewById(R.id.clear_icon_image_view));
    }
}
