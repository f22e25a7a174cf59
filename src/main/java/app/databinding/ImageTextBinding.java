/*
 * Holds an image, a divider and a text view under a ConstraintLayout root, with variant recording
 * either a caller-chosen value or the fixed value of the second constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView text;

  /**
   * Takes text before divider and lets the caller pick the variant.
   */
  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull TextView text, @NonNull View divider, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.image = image;
    this.text = text;
    this.divider = divider;
  }

  /**
   * Takes divider before text and always sets variant 1, so passing 1 to the other constructor
   * gives the same variant value.
   */
  public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull View divider, @NonNull TextView text) {
    this.variant = 1;
    this.rootView = rootView;
    this.image = image;
    this.divider = divider;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
