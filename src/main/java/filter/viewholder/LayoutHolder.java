/*
 * Row holder for a MultiLayoutBinding. It keeps the binding and a FilterActionListener, and turns
 * off parent-hierarchy animation on the root layout's transition.
 */
package filter.viewholder;

import app.databinding.MultiLayoutBinding;

import recycler.BaseViewHolder;

import android.widget.LinearLayout;

import eventfilter.FilterActionListener;

public final class LayoutHolder extends BaseViewHolder {
  public final MultiLayoutBinding binding;
  public final FilterActionListener callback;

  public LayoutHolder(MultiLayoutBinding binding, FilterActionListener callback) {
    // The holder's item view is layoutView, while the transition change below targets rootView;
    // both must be LinearLayouts.
    super((LinearLayout) binding.layoutView);
    this.binding = binding;
    this.callback = callback;
    ((LinearLayout) binding.rootView).getLayoutTransition().setAnimateParentHierarchy(false);
  }
}
