/*
 * Binds the gender edit layout. bind resolves six child views through find, from the toolbar to
 * the content, and the public constructor stores them with the root. A missing id throws during
 * bind with the id's resource name, so any binding from bind has every field set. The layout holds
 * both a VeldezoInput named gender and a TextInputLayout named textInputGender, and each is bound
 * to its own id.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_gender.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileGenderBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final com.google.android.material.appbar.MaterialToolbar toolbarProfileGender;
   public final android.widget.TextView categoryTitle;
   public final nu.veldezo.shared.components.VeldezoInput gender;
   public final com.google.android.material.textfield.TextInputLayout textInputGender;
   public final android.widget.ProgressBar progressLoading;
   public final android.widget.LinearLayout content;

   /**
    * Public, so a caller may pass views in directly; nothing here checks them for null.
    */
   public FragmentSettingsEditProfileGenderBinding(android.widget.LinearLayout rootView, com.google.android.material.appbar.MaterialToolbar toolbarProfileGender, android.widget.TextView categoryTitle, nu.veldezo.shared.components.VeldezoInput gender, com.google.android.material.textfield.TextInputLayout textInputGender, android.widget.ProgressBar progressLoading, android.widget.LinearLayout content) {
      this.rootView = rootView;
      this.toolbarProfileGender = toolbarProfileGender;
      this.categoryTitle = categoryTitle;
      this.gender = gender;
      this.textInputGender = textInputGender;
      this.progressLoading = progressLoading;
      this.content = content;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileGenderBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileGenderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent but not attached, so the root takes parent's layout params;
      // attachToParent true needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_gender, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileGenderBinding bind(View rootView) {
      com.google.android.material.appbar.MaterialToolbar toolbarProfileGender = find(rootView, R.id.toolbarProfileGender);
      android.widget.TextView categoryTitle = find(rootView, R.id.categoryTitle);
      nu.veldezo.shared.components.VeldezoInput gender = find(rootView, R.id.gender);
      com.google.android.material.textfield.TextInputLayout textInputGender = find(rootView, R.id.textInputGender);
      android.widget.ProgressBar progressLoading = find(rootView, R.id.progressLoading);
      // content here is a child found by its own id, not the root.
      android.widget.LinearLayout content = find(rootView, R.id.content);
      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentSettingsEditProfileGenderBinding((android.widget.LinearLayout) rootView, toolbarProfileGender, categoryTitle, gender, textInputGender, progressLoading, content);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches the root itself. The cast to T is unchecked, so a view of the
      // wrong type fails only where it is assigned.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
