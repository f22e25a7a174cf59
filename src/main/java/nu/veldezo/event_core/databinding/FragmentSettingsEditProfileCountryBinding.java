package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_country.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileCountryBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton back;
   public final android.widget.LinearLayout content;
   public final nu.veldezo.shared.components.VeldezoInput country;
   public final android.widget.ProgressBar loader;
   public final nu.veldezo.event_core.components.EventButton saveButton;

   public FragmentSettingsEditProfileCountryBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.EventActionButton back, android.widget.LinearLayout content, nu.veldezo.shared.components.VeldezoInput country, android.widget.ProgressBar loader, nu.veldezo.event_core.components.EventButton saveButton) {
      this.rootView = rootView;
      this.back = back;
      this.content = content;
      this.country = country;
      this.loader = loader;
      this.saveButton = saveButton;
   }

   /** The country input under the name the screen reads it by: a tap opens the country picker. */
   public nu.veldezo.shared.components.VeldezoInput getActionButton() {
      return country;
   }

   /** The saveButton view under the name the screen reads it by. */
   public nu.veldezo.event_core.components.EventButton getConfirmButton() {
      return saveButton;
   }

   /** The loader view under the name the screen reads it by. */
   public android.widget.ProgressBar getProgressBar() {
      return loader;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileCountryBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileCountryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_country, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileCountryBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton back = find(rootView, R.id.back);
      android.widget.LinearLayout content = find(rootView, R.id.content);
      nu.veldezo.shared.components.VeldezoInput country = find(rootView, R.id.country);
      android.widget.ProgressBar loader = find(rootView, R.id.loader);
      nu.veldezo.event_core.components.EventButton saveButton = find(rootView, R.id.saveButton);
      return new FragmentSettingsEditProfileCountryBinding((android.widget.LinearLayout) rootView, back, content, country, loader, saveButton);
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
