/*
 * Holds the views of a layout that contains a ConstraintLayout Flow helper, three text views, four
 * icons, a divider and an inner content layout. getRoot returns the outer rootView whatever the
 * variant.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

public final class FlowLayoutBinding implements LayoutBinding {
  // Selects the layout this binding stands for.
  public final int variant;

  public final ConstraintLayout contentLayout;

  public final View divider;

  /**
   * Flow is a ConstraintLayout virtual helper that arranges the views it references in a chain or
   * in wrapping rows; it draws nothing itself.
   */
  public final Flow flowLayout;

  public final ImageView iconCenter;

  public final ImageView iconEnd;

  public final ImageView iconOther;

  public final ImageView iconStart;

  public final TextView labelText;

  public final ConstraintLayout rootView;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The parameters come in a different order from the field declarations, and several share a type
   * (four ImageViews, three TextViews). Swapping two of the same type compiles and silently binds
   * the wrong view.
   */
  public FlowLayoutBinding(ConstraintLayout rootView, View divider, TextView labelText,
      ImageView iconCenter, ImageView iconEnd, ImageView iconOther, TextView subtitleText,
      ImageView iconStart, TextView titleText, ConstraintLayout contentLayout, Flow flowLayout,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.divider = divider;
    this.labelText = labelText;
    this.iconCenter = iconCenter;
    this.iconEnd = iconEnd;
    this.iconOther = iconOther;
    this.subtitleText = subtitleText;
    this.iconStart = iconStart;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.flowLayout = flowLayout;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
