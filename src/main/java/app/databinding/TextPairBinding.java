/*
 * Binds a layout whose root is a single TextView, which also serves as subtitle; inflate builds
 * variant 0 from it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
  /** Identifies the layout this binding was created for. */
  public final int variant;

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView subtitle;

  public TextPairBinding(@NonNull TextView rootView, @NonNull TextView subtitle, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The notifications list's section header (item_notification_header.xml, one TextView)
  @NonNull
  public static TextPairBinding inflate(@NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
    // Attaching inside inflate would return parent instead of the TextView and break the cast, so
    // attachment is done separately below.
    TextView root = (TextView) inflater.inflate(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.item_notification_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return new TextPairBinding(root, root, 0);
  }
}
