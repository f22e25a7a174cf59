/*
 * Binds the transition row between two multisport legs, which holds only a duration text. inflate
 * builds it under the parent's layout params and attaches it by hand when asked. bind looks up the
 * duration by id and casts the root to LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of item_multisport_stats_transition.xml: a transition between two legs of a multisport race: its duration. */
public final class ItemMultisportStatsTransitionBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final TextView duration;

   private ItemMultisportStatsTransitionBinding(LinearLayout rootView, TextView duration) {
      this.rootView = rootView;
      this.duration = duration;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static ItemMultisportStatsTransitionBinding inflate(LayoutInflater inflater) {
      // No parent means the root's layout attributes get no params until it is added somewhere.
      return inflate(inflater, null, false);
   }

   public static ItemMultisportStatsTransitionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // A true attachToParent needs a non-null parent, or the addView below throws.
      View root = inflater.inflate(R.layout.item_multisport_stats_transition, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static ItemMultisportStatsTransitionBinding bind(View rootView) {
      // Throws naming duration when the row has no such view.
      TextView duration = find(rootView, R.id.duration);
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemMultisportStatsTransitionBinding((LinearLayout) rootView, duration);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
