/*
 * Binds one leg row of the multisport stats. inflate builds the row with the parent's layout
 * params, and bind finds the sport icon, distance and duration by id under a LinearLayout root. A
 * missing view throws a NullPointerException naming its id, so every field of a binding is set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of item_multisport_stats.xml: a leg of a multisport race: sport icon, distance and duration. */
public final class ItemMultisportStatsBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView icon;
   public final TextView distance;
   public final TextView duration;

   private ItemMultisportStatsBinding(LinearLayout rootView, ImageView icon, TextView distance, TextView duration) {
      this.rootView = rootView;
      this.icon = icon;
      this.distance = distance;
      this.duration = duration;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   /**
    * A row inflated with no parent has no layout params from its XML attributes until it is added
    * somewhere.
    */
   public static ItemMultisportStatsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ItemMultisportStatsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // A true attachToParent with a null parent throws in addView.
      View root = inflater.inflate(R.layout.item_multisport_stats, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemMultisportStatsBinding bind(View rootView) {
      // Lookups go icon, then distance, then duration, and the first missing one is named.
      ImageView icon = find(rootView, R.id.icon);
      TextView distance = find(rootView, R.id.distance);
      TextView duration = find(rootView, R.id.duration);
      return new ItemMultisportStatsBinding((LinearLayout) rootView, icon, distance, duration);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself may carry the id. The unchecked cast is checked at the caller's
      // assignment.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
