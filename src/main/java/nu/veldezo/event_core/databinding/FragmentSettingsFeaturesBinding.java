/*
 * Holds the root LinearLayout of the features settings screen with its back button and features
 * list, both found by id under that root. A caller gets an instance from inflate, which inflates
 * the layout and then calls bind, or from bind directly on a root it already inflated. bind
 * resolves each child through find, so a missing child stops binding with an exception rather than
 * leaving a null field.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_features.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsFeaturesBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton backButton;
   public final androidx.recyclerview.widget.RecyclerView featuresList;

   public FragmentSettingsFeaturesBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.EventActionButton backButton, androidx.recyclerview.widget.RecyclerView featuresList) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.featuresList = featuresList;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsFeaturesBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The parent goes to the inflater with attachToParent false so that the root gets layout params
    * for that parent. addView attaches it only on request, and in that case parent must not be
    * null.
    */
   public static FragmentSettingsFeaturesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings_features, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsFeaturesBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton backButton = find(rootView, R.id.backButton);
      androidx.recyclerview.widget.RecyclerView featuresList = find(rootView, R.id.featuresList);
      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentSettingsFeaturesBinding((android.widget.LinearLayout) rootView, backButton, featuresList);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      // T is erased, so a view of another type passes this cast and fails with ClassCastException
      // only at the caller's assignment.
      return (T) view;
   }

   // The screen's content, which CallbackDispatcher's window-insets listener pads with margins.
   public android.widget.LinearLayout getContent() {
      return rootView;
   }
}
