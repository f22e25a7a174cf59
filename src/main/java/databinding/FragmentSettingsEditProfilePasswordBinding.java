/*
 * Gives typed access to the change-password settings screen: the toolbar, the password and
 * confirmation inputs, the save button and the progress bar. inflate builds the layout and hands
 * its root to bind, which finds each view by id through find and passes them to the public
 * constructor. Binding fails with a NullPointerException at the first missing id, so an instance
 * made by bind holds all five views plus the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_password.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfilePasswordBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.google.android.material.appbar.MaterialToolbar appBar;
   /**
    * Both inputs are VeldezoInput views bound directly, with no nested binding.
    */
   public final nu.veldezo.shared.components.VeldezoInput fieldPassword;
   public final nu.veldezo.shared.components.VeldezoInput fieldPasswordConfirm;
   public final nu.veldezo.event_core.components.EventButton save;
   public final android.widget.ProgressBar loader;

   public FragmentSettingsEditProfilePasswordBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar appBar, nu.veldezo.shared.components.VeldezoInput fieldPassword, nu.veldezo.shared.components.VeldezoInput fieldPasswordConfirm, nu.veldezo.event_core.components.EventButton save, android.widget.ProgressBar loader) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.fieldPassword = fieldPassword;
      this.fieldPasswordConfirm = fieldPasswordConfirm;
      this.save = save;
      this.loader = loader;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfilePasswordBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfilePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The root is attached by hand after inflation, so the inflater can still use the parent's
      // layout params. A true attachToParent needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfilePasswordBinding bind(View rootView) {
      // Lookups run in order and stop at the first missing id.
      com.google.android.material.appbar.MaterialToolbar appBar = find(rootView, R.id.appBar);
      nu.veldezo.shared.components.VeldezoInput fieldPassword = find(rootView, R.id.fieldPassword);
      nu.veldezo.shared.components.VeldezoInput fieldPasswordConfirm = find(rootView, R.id.fieldPasswordConfirm);
      nu.veldezo.event_core.components.EventButton save = find(rootView, R.id.save);
      android.widget.ProgressBar loader = find(rootView, R.id.loader);
      return new FragmentSettingsEditProfilePasswordBinding((android.widget.LinearLayout) rootView, appBar, fieldPassword, fieldPasswordConfirm, save, loader);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById searches the root and its descendants. The unchecked cast leaves a wrong view
      // type to fail only when bind assigns it.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
