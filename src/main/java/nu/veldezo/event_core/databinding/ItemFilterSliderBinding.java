/*
 * Holds the views of one single-value slider row under its LinearLayout root: the title container,
 * its text and the Slider. inflate builds the row and calls bind. The value label is found afresh
 * on each getValueLabel call rather than stored.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.slider.Slider;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of item_filter_slider.xml (app.filter.FilterAdapter). A single-value slider filter row.
 */
public final class ItemFilterSliderBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final Slider slider;

    public ItemFilterSliderBinding(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, Slider slider) {
        this.rootView = rootView;
        this.titleContainer = titleContainer;
        this.titleTextView = titleTextView;
        this.slider = slider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The parent supplies the root's layout params. The row is only added to it when
     * attachToParent is true, which needs a non-null parent.
     */
    public static ItemFilterSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterSliderBinding bind(View view) {
        // The lookups are unchecked: an id absent from the layout leaves that field null.
        return new ItemFilterSliderBinding((LinearLayout) view, view.findViewById(R.id.titleContainer), view.findViewById(R.id.titleTextView), view.findViewById(R.id.slider));
    }

    // The label beside the title showing the slider's value (app.replay.SliderChangeListener)
    public TextView getValueLabel() {
        // Returns null when the row holds no view with that id.
        return rootView.findViewById(R.id.valueLabel);
    }
}
