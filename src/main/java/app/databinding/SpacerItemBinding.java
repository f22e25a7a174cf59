/*
 * Holds a LinearLayout root with a label and a Space. It records a caller-given variant that
 * getRoot ignores, since both branches return the same root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import binding.LayoutBinding;

public final class SpacerItemBinding implements LayoutBinding {
  // Selects the layout this binding stands for.
  public final int variant;

  public final LinearLayout root;

  public final TextView labelText;

  public final Space spacer;

  /**
   * Space is an invisible widget that only takes up room in the layout.
   */
  public SpacerItemBinding(LinearLayout root, TextView labelText, Space spacer, int variant) {
    this.variant = variant;
    this.root = root;
    this.labelText = labelText;
    this.spacer = spacer;
  }

  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return root;
      default:
        return root;
    }
  }
}
