/*
 * Binds the race picker sheet: a LinearLayout root and its recycler list. inflate inflates the
 * layout unattached and passes it to bind. bind checks for the list and throws with the id's name
 * when it is absent. getRecyclerView returns the same list.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of fragment_race_list_bottom_sheet: the race picker's list.
 */
public final class FragmentRaceListBottomSheetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recycler;

    public FragmentRaceListBottomSheetBinding(LinearLayout rootView, RecyclerView recycler) {
        this.rootView = rootView;
        this.recycler = recycler;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The list under the name the sheet's fragment uses. */
    public RecyclerView getRecyclerView() {
        return recycler;
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added by hand after
     * inflating.
     */
    public static FragmentRaceListBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_race_list_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRaceListBottomSheetBinding bind(View view) {
        // findChildViewById searches under the root's children rather than matching the root
        // itself, so the list must sit inside the LinearLayout.
        RecyclerView recycler = ViewBindings.findChildViewById(view, R.id.recycler);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler));
        }
        return new FragmentRaceListBottomSheetBinding((LinearLayout) view, recycler);
    }
}
