package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_appearance.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsAppearanceBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.shared.components.VeldezoInput appearance;
   public final nu.veldezo.event_core.components.EventActionButton back;
   public final android.widget.LinearLayout content;

   public FragmentSettingsAppearanceBinding(android.widget.LinearLayout rootView, nu.veldezo.shared.components.VeldezoInput appearance, nu.veldezo.event_core.components.EventActionButton back, android.widget.LinearLayout content) {
      this.rootView = rootView;
      this.appearance = appearance;
      this.back = back;
      this.content = content;
   }

   /** The back view under the name the screen reads it by (its listener navigates back). */
   public nu.veldezo.event_core.components.EventActionButton getAppearanceButton() {
      return back;
   }

   /** The appearance input under the name the screen reads it by: a tap opens the appearance picker. */
   public nu.veldezo.shared.components.VeldezoInput getActionButton() {
      return appearance;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsAppearanceBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsAppearanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings_appearance, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsAppearanceBinding bind(View rootView) {
      nu.veldezo.shared.components.VeldezoInput appearance = find(rootView, R.id.appearance);
      nu.veldezo.event_core.components.EventActionButton back = find(rootView, R.id.back);
      android.widget.LinearLayout content = find(rootView, R.id.content);
      return new FragmentSettingsAppearanceBinding((android.widget.LinearLayout) rootView, appearance, back, content);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
