/*
 * Holds the views of a card layout (a root card, a second card, a title, a subtitle and an icon)
 * so callers reach them as fields, and hands back cardView as the layout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import binding.LayoutBinding;

public final class CardItemBinding implements LayoutBinding {
  // Selects the layout this binding stands for.
  public final int variant;

  public final CardView cardView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final CardView secondaryCard;

  public final TextView subtitleText;

  public CardItemBinding(CardView cardView, TextView titleText, ImageView iconImage,
      CardView secondaryCard, TextView subtitleText, int variant) {
    this.variant = variant;
    this.cardView = cardView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.secondaryCard = secondaryCard;
    this.subtitleText = subtitleText;
  }

  @Override
  public final View getRoot() {
    // Both branches return cardView, so the variant passed to the constructor never changes which
    // view is the root.
    switch (variant) {
      case 0:
        return cardView;
      default:
        return cardView;
    }
  }
}
