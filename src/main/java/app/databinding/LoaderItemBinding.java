package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

import com.canhub.cropper.CropImageView;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView;
import com.garnoro.close.ui.chat.detail.view.WebPageActionBar;
import com.garnoro.close.ui.view.WrapContentViewPager;

import viewutil.ViewFinder;

/**
 * Binding shared by many layouts; variant picks the cast in getRoot and rootView1 holds whatever
 * child view the creating method found.
 */
public final class LoaderItemBinding implements LayoutBinding {
  // Selects the layout this binding stands for and so the type of its root.
  public final int variant;

  public final ViewGroup rootView;

  public final Object rootView1;

  public LoaderItemBinding(int variant, ViewGroup rootView, Object rootView1) {
    this.variant = variant;
    this.rootView = rootView;
    this.rootView1 = rootView1;
  }

  /**
   * Inflates item_loader without attaching it to parent, which the caller must do; parent is used
   * only for layout parameters.
   */
  public static LoaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_loader, parent, false);

    int id = R.id.progress;
    ProgressBar progress = (ProgressBar) ViewFinder.findChildView(R.id.progress, root);
    // The progress view is required; when it is missing the lookup ends in a NullPointerException
    // naming the resource.
    if (progress == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Variant 1 matches the FrameLayout cast here, so root must be a FrameLayout or this line
    // throws ClassCastException.
    return new LoaderItemBinding(1, (FrameLayout) root, progress);
  }

  /**
   * Every branch casts rootView to the type its variant expects; a mismatched variant throws
   * ClassCastException, and any value outside 0 to 15 is treated as a RelativeLayout.
   */
  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (FrameLayout) rootView;
      case 2:
        return (LinearLayoutCompat) rootView;
      case 3:
        return (CardView) rootView;
      case 4:
        return (FrameLayout) rootView;
      case 5:
        return (LinearLayout) rootView;
      case 6:
        return (LinearLayout) rootView;
      case 7:
        return (ConstraintLayout) rootView;
      case 8:
        return (CropImageView) rootView;
      case 9:
        return (WrapContentViewPager) rootView;
      case 10:
        return (ConstraintLayout) rootView;
      case 11:
        return (RelativeLayout) rootView;
      case 12:
        return (FrameLayout) rootView;
      case 13:
        return (RelativeLayout) rootView;
      case 14:
        return (ProductQuantityView) rootView;
      case 15:
        return (WebPageActionBar) rootView;
      default:
        return (RelativeLayout) rootView;
    }
  }

  /** The child view the creating method found (item_loader's progress bar). */
  public final Object getProgressBar() {
    return rootView1;
  }

  /** The child view the creating method found, under the name the sponsor card reads (its image). */
  public final Object getPayload() {
    return rootView1;
  }

  /** The child view the creating method found, under the name the chat viewers read (player / big image view). */
  public final Object getContentView() {
    return rootView1;
  }

  /** The purchases viewer's placeholder page (item_purchased_item_placeholder): a RelativeLayout that is its own content. */
  public LoaderItemBinding(RelativeLayout rootView, RelativeLayout placeholder) {
    this(16, rootView, placeholder);
  }

  /** The child view the creating method found (the settings PIN screen's indicator row, variant 5). */
  public final Object getContainer() {
    return rootView1;
  }
}
