/*
 * Binds the date-of-birth edit layout to typed fields. inflate builds the view tree, and bind
 * resolves the toolbar, the date input, the country button, the gender field and the progress bar
 * through find. The constructor stores them with the root. A missing id throws during bind, so no
 * binding is returned with a null field.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_date_of_birth.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileDateOfBirthBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.google.android.material.appbar.MaterialToolbar toolbarProfileDateofbirth;
   public final nu.veldezo.shared.components.VeldezoInput dateOfBirth;
   public final nu.veldezo.event_core.components.EventButton textInputCountry;
   public final com.google.android.material.textfield.TextInputLayout textInputGender;
   public final android.widget.ProgressBar progressLoading;

   /**
    * Public, so a caller can build a binding from views it already holds; unlike bind, nothing
    * here checks the views for null.
    */
   public FragmentSettingsEditProfileDateOfBirthBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbarProfileDateofbirth, nu.veldezo.shared.components.VeldezoInput dateOfBirth, nu.veldezo.event_core.components.EventButton textInputCountry, com.google.android.material.textfield.TextInputLayout textInputGender, android.widget.ProgressBar progressLoading) {
      this.rootView = rootView;
      this.toolbarProfileDateofbirth = toolbarProfileDateofbirth;
      this.dateOfBirth = dateOfBirth;
      this.textInputCountry = textInputCountry;
      this.textInputGender = textInputGender;
      this.progressLoading = progressLoading;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileDateOfBirthBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileDateOfBirthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent without attaching, so the root takes parent's layout params;
      // attachToParent true needs a non-null parent for addView.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_date_of_birth, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileDateOfBirthBinding bind(View rootView) {
      com.google.android.material.appbar.MaterialToolbar toolbarProfileDateofbirth = find(rootView, R.id.toolbarProfileDateofbirth);
      nu.veldezo.shared.components.VeldezoInput dateOfBirth = find(rootView, R.id.dateOfBirth);
      // The view with id textInputCountry is read as an EventButton; a view of another type there
      // throws ClassCastException at this assignment.
      nu.veldezo.event_core.components.EventButton textInputCountry = find(rootView, R.id.textInputCountry);
      com.google.android.material.textfield.TextInputLayout textInputGender = find(rootView, R.id.textInputGender);
      android.widget.ProgressBar progressLoading = find(rootView, R.id.progressLoading);
      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentSettingsEditProfileDateOfBirthBinding((android.widget.LinearLayout) rootView, toolbarProfileDateofbirth, dateOfBirth, textInputCountry, textInputGender, progressLoading);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches the root itself. The cast to T is unchecked, so a wrong view
      // type fails only where the result is assigned.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
