/*
 * Inflates or binds one name-and-value row of a purchased item's properties, keeping the linear
 * layout root. inflate always ends in bind, which requires both text views and casts the root. A
 * missing view throws NullPointerException naming the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

import viewbinding.ViewBinding;

/** Binding of item_purchased_property_value_horizontal: one property (name, value) of a purchased item's page. */
public final class ItemPurchasedPropertyValueHorizontalBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final TextView propertyName;
  public final TextView propertyValue;

  private ItemPurchasedPropertyValueHorizontalBinding(LinearLayout rootView, TextView propertyName, TextView propertyValue) {
    this.rootView = rootView;
    this.propertyName = propertyName;
    this.propertyValue = propertyValue;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemPurchasedPropertyValueHorizontalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_purchased_property_value_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ItemPurchasedPropertyValueHorizontalBinding bind(View view) {
    // id always holds the id last looked up, so the single throw at the end names whichever id
    // failed. It names propertyName if that view is absent, and propertyValue only when the name
    // was found but the value was not.
    int id = R.id.propertyName;
    TextView propertyName = view.findViewById(id);
    if (propertyName != null) {
      id = R.id.propertyValue;
      TextView propertyValue = view.findViewById(id);
      if (propertyValue != null) {
        return new ItemPurchasedPropertyValueHorizontalBinding((LinearLayout) view, propertyName, propertyValue);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
