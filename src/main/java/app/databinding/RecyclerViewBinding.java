/*
 * Wraps a layout that is a lone RecyclerView, exposing it as the root, with the variant chosen by
 * whoever constructs it.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  public final RecyclerView rootView;

  public RecyclerViewBinding(RecyclerView rootView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
