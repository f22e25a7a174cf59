package app.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.LayoutBinding;

/**
 * Binding whose only view is the root; variant decides which type the root is cast to on the way
 * out.
 */
public final class TypedViewBinding implements LayoutBinding {
  // Selects the layout this binding stands for and so the type of its root.
  public final int variant;

  public final View root;

  public TypedViewBinding(int variant, View root) {
    this.variant = variant;
    this.root = root;
  }

  /**
   * The cast throws ClassCastException when root does not match its variant: 0 needs a
   * ConstraintLayout, 1 a CardView; any other value returns root as it is.
   */
  @Override
  public final View getRoot() {
    switch (variant) {
      case 0:
        return (ConstraintLayout) root;
      case 1:
        return (CardView) root;
      default:
        return root;
    }
  }
}
