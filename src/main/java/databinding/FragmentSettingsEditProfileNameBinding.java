/*
 * Gives typed access to the edit-name settings screen: the toolbar, the first and last name input
 * layouts, the save button and the progress bar. inflate builds the layout and passes its root to
 * bind, which finds each view through find and hands them to the public constructor. The name text
 * views are not stored; getFirstName and getLastName fetch them from the input layouts when
 * called. A missing required view aborts binding with a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_name.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileNameBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.google.android.material.appbar.MaterialToolbar appBar;
   /**
    * The wrapping input layout, not the text field; the field inside it is read through
    * getFirstName.
    */
   public final com.google.android.material.textfield.TextInputLayout fieldFirstNameLayout;
   public final com.google.android.material.textfield.TextInputLayout fieldLastNameLayout;
   public final nu.veldezo.event_core.components.EventButton save;
   public final android.widget.ProgressBar loader;

   public FragmentSettingsEditProfileNameBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar appBar, com.google.android.material.textfield.TextInputLayout fieldFirstNameLayout, com.google.android.material.textfield.TextInputLayout fieldLastNameLayout, nu.veldezo.event_core.components.EventButton save, android.widget.ProgressBar loader) {
      this.rootView = rootView;
      this.appBar = appBar;
      this.fieldFirstNameLayout = fieldFirstNameLayout;
      this.fieldLastNameLayout = fieldLastNameLayout;
      this.save = save;
      this.loader = loader;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileNameBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileNameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The parent gives the root its layout params. When attachToParent is true the root is
      // added, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_name, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileNameBinding bind(View rootView) {
      com.google.android.material.appbar.MaterialToolbar appBar = find(rootView, R.id.appBar);
      com.google.android.material.textfield.TextInputLayout fieldFirstNameLayout = find(rootView, R.id.fieldFirstNameLayout);
      com.google.android.material.textfield.TextInputLayout fieldLastNameLayout = find(rootView, R.id.fieldLastNameLayout);
      nu.veldezo.event_core.components.EventButton save = find(rootView, R.id.save);
      android.widget.ProgressBar loader = find(rootView, R.id.loader);
      // The root cast happens last, so a root that is not a LinearLayout throws ClassCastException
      // only after all lookups have passed.
      return new FragmentSettingsEditProfileNameBinding((android.widget.LinearLayout) rootView, appBar, fieldFirstNameLayout, fieldLastNameLayout, save, loader);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // The cast to T is unchecked, so a view of the wrong class fails only when bind assigns it.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   // The name fields' text views, as the profile observer (FragmentObserver kind 23) fills them.
   public android.widget.TextView getFirstName() {
      // TextInputLayout.getEditText returns the layout's EditText, which is a TextView subtype, or
      // null when the layout holds none.
      return fieldFirstNameLayout.getEditText();
   }

   public android.widget.TextView getLastName() {
      return fieldLastNameLayout.getEditText();
   }
}
