/*
 * Gives typed access to the units settings screen: a close button and the list of units. inflate
 * builds the layout and hands its root to bind, which finds both views through find and passes
 * them to the public constructor. getContent returns the root again, for the insets listener that
 * pads it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_units.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsUnitsBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton imageClose;
   public final androidx.recyclerview.widget.RecyclerView recyclerUnits;

   public FragmentSettingsUnitsBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.EventActionButton imageClose, androidx.recyclerview.widget.RecyclerView recyclerUnits) {
      this.rootView = rootView;
      this.imageClose = imageClose;
      this.recyclerUnits = recyclerUnits;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsUnitsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsUnitsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflating against the parent without attaching gives the root its layout params. A true
      // attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_units, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsUnitsBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton imageClose = find(rootView, R.id.imageClose);
      androidx.recyclerview.widget.RecyclerView recyclerUnits = find(rootView, R.id.recyclerUnits);
      // Both lookups must succeed before the root is cast to LinearLayout, and either failure
      // throws before an instance exists.
      return new FragmentSettingsUnitsBinding((android.widget.LinearLayout) rootView, imageClose, recyclerUnits);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The cast to T is unchecked, so a view of another class fails only when bind assigns it.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   // The screen's content, which CallbackDispatcher's window-insets listener pads with margins.
   public android.widget.LinearLayout getContent() {
      // The same LinearLayout getRoot returns, not a child view.
      return rootView;
   }
}
