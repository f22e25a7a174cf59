/*
 * Holds the views of one range slider filter row under its LinearLayout root: the title container,
 * its text and the RangeSlider. inflate builds the row and calls bind. The value label is not
 * stored as a field; it is looked up on each getValueLabel call.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.android.material.slider.RangeSlider;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of item_filter_range_slider.xml (app.filter.FilterAdapter). A from-to slider filter row.
 */
public final class ItemFilterRangeSliderBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final LinearLayout titleContainer;
    public final TextView titleTextView;
    public final RangeSlider slider;

    public ItemFilterRangeSliderBinding(LinearLayout rootView, LinearLayout titleContainer, TextView titleTextView, RangeSlider slider) {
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
     * Passing parent without attaching gives the root layout params for it. attachToParent true
     * needs a non-null parent.
     */
    public static ItemFilterRangeSliderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_range_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFilterRangeSliderBinding bind(View view) {
        // The lookups are unchecked, so an absent id yields a null field instead of an exception.
        return new ItemFilterRangeSliderBinding((LinearLayout) view, view.findViewById(R.id.titleContainer), view.findViewById(R.id.titleTextView), view.findViewById(R.id.slider));
    }

    // The label beside the title showing the slider's value (app.replay.SliderChangeListener)
    public TextView getValueLabel() {
        // Searches the row's view tree on each call and returns null if no view has that id.
        return rootView.findViewById(R.id.valueLabel);
    }
}
