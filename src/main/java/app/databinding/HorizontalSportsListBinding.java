/*
 * Wraps a layout whose root is itself a RecyclerView, inflating it and exposing the same view
 * under both rootView and list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

public final class HorizontalSportsListBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  public final RecyclerView rootView;

  public final RecyclerView list;

  /**
   * The caller chooses the variant here; inflate passes 1.
   */
  public HorizontalSportsListBinding(RecyclerView rootView, RecyclerView list, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalSportsListBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
    // Passing false keeps the new view out of parent, which only supplies layout parameters, so
    // the caller must add the root itself.
    View rootView = layoutInflater.inflate(R.layout.item_horizontal_sports_list, parent, false);
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root is the list, so both fields hold the same object; a root of any other type throws
    // ClassCastException here.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new HorizontalSportsListBinding((RecyclerView) rootView,
        recyclerView, 1);
  }
}
