/*
 * Binds an already inflated default ticket page: bind finds each of the page's nine inner views by
 * id and passes them, with the root, to the private constructor. There is no inflate here, so the
 * caller inflates the layout and then calls bind. A missing view stops binding with a
 * NullPointerException naming the id's resource name, and no partly filled binding is returned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import viewbinding.ViewBinding;

/** Binding of item_purchased_item_template_default, the default ticket page of the purchases viewer. */
public final class ItemPurchasedItemTemplateDefaultBinding implements ViewBinding {
  public final View rootView;
  public final ImageView artworkImageView;
  public final ImageView proofImageView;
  public final View codeContent;
  public final TextView scanCode;
  public final TextView humanReadableCode;
  public final TextView purchasedItemName;
  public final View purchasedItemDescriptionContent;
  public final TextView purchasedItemDescription;
  public final LinearLayout purchaseItemProperties;

  private ItemPurchasedItemTemplateDefaultBinding(View rootView, ImageView artworkImageView, ImageView proofImageView,
      View codeContent, TextView scanCode, TextView humanReadableCode, TextView purchasedItemName,
      View purchasedItemDescriptionContent, TextView purchasedItemDescription, LinearLayout purchaseItemProperties) {
    this.rootView = rootView;
    this.artworkImageView = artworkImageView;
    this.proofImageView = proofImageView;
    this.codeContent = codeContent;
    this.scanCode = scanCode;
    this.humanReadableCode = humanReadableCode;
    this.purchasedItemName = purchasedItemName;
    this.purchasedItemDescriptionContent = purchasedItemDescriptionContent;
    this.purchasedItemDescription = purchasedItemDescription;
    this.purchaseItemProperties = purchaseItemProperties;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * View.findViewById also matches the view itself, so an id on the root is found. The generic
   * return type lets each argument take the constructor's parameter type, and a mismatch throws
   * ClassCastException at the call.
   */
  private static <T extends View> T require(View view, int id) {
    T found = view.findViewById(id);
    if (found == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    return found;
  }

  /**
   * Arguments are evaluated left to right, so the first missing id in this order is the one
   * reported. For example, with scanCode and purchasedItemName both absent, the message names
   * scanCode.
   */
  public static ItemPurchasedItemTemplateDefaultBinding bind(View view) {
    return new ItemPurchasedItemTemplateDefaultBinding(view,
        require(view, R.id.artworkImageView),
        require(view, R.id.proofImageView),
        require(view, R.id.codeContent),
        require(view, R.id.scanCode),
        require(view, R.id.humanReadableCode),
        require(view, R.id.purchasedItemName),
        require(view, R.id.purchasedItemDescriptionContent),
        require(view, R.id.purchasedItemDescription),
        require(view, R.id.purchaseItemProperties));
  }
}
