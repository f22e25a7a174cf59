/*
 * Inflates a race chip and binds its name label and trailing space, keeping the linear layout root
 * for getRoot. bind checks the two ids in turn and builds the binding only when both are found.
 * Otherwise it throws NullPointerException with the resource name of the first id that was
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/**
 * View binding of horizontal_race_item (a race chip of the participants screen's race filter):
 * the race name and the space after it.
 */
public final class HorizontalRaceItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView name;
   public final Space space;

   private HorizontalRaceItemBinding(LinearLayout rootView, TextView name, Space space) {
      this.rootView = rootView;
      this.name = name;
      this.space = space;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * The parent supplies layout params without the inflater attaching, so the chip's own root is
    * returned; attaching with a null parent throws.
    */
   public static HorizontalRaceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.horizontal_race_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static HorizontalRaceItemBinding bind(View rootView) {
      // id tracks the lookup in progress and moves on to R.id.space only after name is found. If
      // name is missing, the message names R.id.name; if only the space is missing, it names
      // R.id.space.
      int id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name != null) {
         id = R.id.space;
         Space space = ViewBindings.findChildViewById(rootView, id);
         if (space != null) {
            return new HorizontalRaceItemBinding((LinearLayout) rootView, name, space);
         }
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
