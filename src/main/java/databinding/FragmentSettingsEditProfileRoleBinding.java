/*
 * Gives typed access to the edit-role settings screen: the toolbar, the role options, the save
 * button and the progress bar. inflate builds the layout and passes its root to bind, which finds
 * each view through find. The options are an included layout bound by
 * EditProfileRoleOptionsBinding. getContent returns the same root as getRoot under the name the
 * insets listener uses, so margins set on it apply to the whole screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_role.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileRoleBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.google.android.material.appbar.MaterialToolbar appBar;
   /**
    * A nested binding for the included options layout; its own views are reached through it.
    */
   public final databinding.EditProfileRoleOptionsBinding options;
   public final nu.veldezo.event_core.components.EventButton save;
   public final android.widget.ProgressBar loader;

   public FragmentSettingsEditProfileRoleBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar appBar, databinding.EditProfileRoleOptionsBinding options, nu.veldezo.event_core.components.EventButton save, android.widget.ProgressBar loader) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.options = options;
      this.save = save;
      this.loader = loader;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileRoleBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileRoleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params. The root is added below when attachToParent is
      // true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_role, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileRoleBinding bind(View rootView) {
      com.google.android.material.appbar.MaterialToolbar appBar = find(rootView, R.id.appBar);
      // find runs first, so a missing options id throws before the nested bind is reached.
      databinding.EditProfileRoleOptionsBinding options = databinding.EditProfileRoleOptionsBinding.bind(find(rootView, R.id.options));
      nu.veldezo.event_core.components.EventButton save = find(rootView, R.id.save);
      android.widget.ProgressBar loader = find(rootView, R.id.loader);
      return new FragmentSettingsEditProfileRoleBinding((android.widget.LinearLayout) rootView, appBar, options, save, loader);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The unchecked cast to T lets a view of the wrong class pass here until bind assigns it.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   // The screen's content, which CallbackDispatcher's window-insets listener pads with margins.
   public android.widget.LinearLayout getContent() {
      // The same object getRoot returns.
      return rootView;
   }
}
