/*
 * Holds the root, icon and title of a compact row layout. Its two constructors differ only in the
 * order of the icon and title parameters and in the variant each one records.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

public final class CompactItemBinding implements LayoutBinding {
  // Selects the layout this binding stands for.
  public final int variant;

  public final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * Java picks this overload when the TextView argument comes before the ImageView, and records
   * variant 0. The reversed order picks the other constructor, which records variant 1.
   */
  public CompactItemBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage) {
    this.variant = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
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

  public CompactItemBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText) {
    this.variant = 1;
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }
}
