/*
 * Holds the root LinearLayout of the following list's empty state together with its add and scan
 * buttons. inflate always inflates without attaching and then adds the root to the parent itself
 * when asked to; bind resolves both buttons through find, which stops at the first missing view
 * and names its id.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of view_following_empty_state.xml: what the following list shows when empty: add and scan buttons. */
public final class FollowingEmptyStateBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final MaterialButton addButton;
   public final MaterialButton scanButton;

   private FollowingEmptyStateBinding(LinearLayout rootView, MaterialButton addButton, MaterialButton scanButton) {
      this.rootView = rootView;
      this.addButton = addButton;
      this.scanButton = scanButton;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FollowingEmptyStateBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FollowingEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToRoot set to false returns the layout's own root rather than the
      // parent, which is what bind needs to cast.
      View root = inflater.inflate(R.layout.view_following_empty_state, parent, false);
      // The one-argument inflate passes no parent and false, so it never reaches this step.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FollowingEmptyStateBinding bind(View rootView) {
      MaterialButton addButton = find(rootView, R.id.addButton);
      MaterialButton scanButton = find(rootView, R.id.scanButton);
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FollowingEmptyStateBinding((LinearLayout) rootView, addButton, scanButton);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The root itself is checked first, so an id that sits on the root resolves to the root.
      T view = (T) (rootView.getId() == id ? rootView : rootView.findViewById(id));
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return view;
   }
}
