/*
 * Pairs a FrameLayout root with a single RecyclerView; it only stores the two views it is given
 * and returns the frame as root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {

  public final FrameLayout rootView;

  public final RecyclerView itemList;

  public RecyclerListBinding(FrameLayout rootView, RecyclerView itemList) {
    this.rootView = rootView;
    this.itemList = itemList;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
