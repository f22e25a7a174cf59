/*
 * Binds the email edit layout to typed fields. bind resolves the toolbar, the email field, the
 * save button and the progress bar through find, which throws on a missing id, and the constructor
 * stores them with the root. getEmail reaches into the email field for its text view each time it
 * is called.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_email.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileEmailBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.google.android.material.appbar.MaterialToolbar toolbarProfileEmail;
   public final com.google.android.material.textfield.TextInputLayout textInputEmail;
   public final nu.veldezo.event_core.components.EventButton buttonSave;
   public final android.widget.ProgressBar progressLoading;

   /**
    * Public, so views can be passed straight in; nothing here checks them for null.
    */
   public FragmentSettingsEditProfileEmailBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbarProfileEmail, com.google.android.material.textfield.TextInputLayout textInputEmail, nu.veldezo.event_core.components.EventButton buttonSave, android.widget.ProgressBar progressLoading) {
      this.rootView = rootView;
      this.toolbarProfileEmail = toolbarProfileEmail;
      this.textInputEmail = textInputEmail;
      this.buttonSave = buttonSave;
      this.progressLoading = progressLoading;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileEmailBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileEmailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent without attaching; addView runs only when attachToParent is true,
      // which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_email, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileEmailBinding bind(View rootView) {
      com.google.android.material.appbar.MaterialToolbar toolbarProfileEmail = find(rootView, R.id.toolbarProfileEmail);
      com.google.android.material.textfield.TextInputLayout textInputEmail = find(rootView, R.id.textInputEmail);
      nu.veldezo.event_core.components.EventButton buttonSave = find(rootView, R.id.buttonSave);
      android.widget.ProgressBar progressLoading = find(rootView, R.id.progressLoading);
      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentSettingsEditProfileEmailBinding((android.widget.LinearLayout) rootView, toolbarProfileEmail, textInputEmail, buttonSave, progressLoading);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches the root itself. The unchecked cast to T fails only where the
      // result is assigned to a typed local.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   /** The email field's text view, as the profile observer (FragmentObserver kind 21) fills it. */
   public android.widget.TextView getEmail() {
      // getEditText returns null when the field holds no EditText; the result is not cached, so
      // each call asks the field again.
      return textInputEmail.getEditText();
   }
}
