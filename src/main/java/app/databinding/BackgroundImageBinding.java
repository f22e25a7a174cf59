/*
 * Wraps a FrameLayout that holds a background ImageView, built by looking two required children up
 * by id and throwing a NullPointerException that names the first one missing. The two factories
 * run the same checks and differ only in the variant they record, 0 or 1, and bindStart and
 * bindStop simply delegate to one each.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import viewutils.ViewBindings;
import viewbinding.ViewBinding;

public final class BackgroundImageBinding implements ViewBinding {
  public final int variant;

  public final FrameLayout rootView;

  public final ImageView image;

  public BackgroundImageBinding(FrameLayout frameLayout, ImageView imageView, int i) {
    this.variant = i;
    this.rootView = frameLayout;
    this.image = imageView;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same FrameLayout, so variant changes nothing here; it only records
    // which factory built the binding.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public static BackgroundImageBinding bind(View view) {
    // i always holds the id being looked up, so when a lookup returns null the exception reports
    // that id's resource name; the image child must exist but only the background view is kept, in
    // the image field.
    int i = R.id.background;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.background, view);
    if (imageView != null) {
      i = com.davemorrissey.labs.subscaleview.R.id.image;
      if (((ImageView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.image, view)) != null) {
        // The cast throws ClassCastException if the bound root is not a FrameLayout.
        return new BackgroundImageBinding((FrameLayout) view, imageView, 0);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public static BackgroundImageBinding bindVariant(View view) {
    int i = R.id.background;
    ImageView imageView = (ImageView) ViewBindings.findChildViewById(R.id.background, view);
    if (imageView != null) {
      i = com.davemorrissey.labs.subscaleview.R.id.image;
      if (((ImageView) ViewBindings.findChildViewById(com.davemorrissey.labs.subscaleview.R.id.image, view)) != null) {
        return new BackgroundImageBinding((FrameLayout) view, imageView, 1);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  /** The start marker's layout (marker_start), as the route drawing binds it. */
  public static BackgroundImageBinding bindStart(View view) {
    return bind(view);
  }

  /** The finish marker's layout (marker_stop), told apart from the start by its variant. */
  public static BackgroundImageBinding bindStop(View view) {
    return bindVariant(view);
  }
}
