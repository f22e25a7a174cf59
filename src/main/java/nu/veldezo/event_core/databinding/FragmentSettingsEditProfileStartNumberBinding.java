/*
 * Binds the start-number edit layout. bind resolves the back, confirm and cancel buttons, the
 * input field and the progress bar through find, and the constructor stores them with the root.
 * getStartNumberInput and getContainer hand out the input and the root under the names their
 * callers use.
 */
package nu.veldezo.event_core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_settings_edit_profile_start_number.xml: the views its screen uses, looked up by id. */
public final class FragmentSettingsEditProfileStartNumberBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final nu.veldezo.event_core.components.EventActionButton backButton;
   public final com.google.android.material.textfield.TextInputLayout input;
   public final nu.veldezo.event_core.components.EventButton confirmButton;
   public final nu.veldezo.event_core.components.EventButton cancelButton;
   public final android.widget.ProgressBar progress;

   /**
    * Public, so views can be handed in directly; nothing here checks them for null, unlike bind.
    */
   public FragmentSettingsEditProfileStartNumberBinding(android.widget.LinearLayout rootView, nu.veldezo.event_core.components.EventActionButton backButton, com.google.android.material.textfield.TextInputLayout input, nu.veldezo.event_core.components.EventButton confirmButton, nu.veldezo.event_core.components.EventButton cancelButton, android.widget.ProgressBar progress) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.input = input;
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.progress = progress;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentSettingsEditProfileStartNumberBinding inflate(LayoutInflater inflater) {
      // With a null parent and no attach, the root gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   public static FragmentSettingsEditProfileStartNumberBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated against parent without attaching, so the root takes parent's layout params;
      // addView runs only when attachToParent is true, which needs a non-null parent.
      View root = inflater.inflate(R.layout.fragment_settings_edit_profile_start_number, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentSettingsEditProfileStartNumberBinding bind(View rootView) {
      nu.veldezo.event_core.components.EventActionButton backButton = find(rootView, R.id.backButton);
      com.google.android.material.textfield.TextInputLayout input = find(rootView, R.id.input);
      nu.veldezo.event_core.components.EventButton confirmButton = find(rootView, R.id.confirmButton);
      nu.veldezo.event_core.components.EventButton cancelButton = find(rootView, R.id.cancelButton);
      android.widget.ProgressBar progress = find(rootView, R.id.progress);
      // The cast throws ClassCastException when the layout's root is not a LinearLayout.
      return new FragmentSettingsEditProfileStartNumberBinding((android.widget.LinearLayout) rootView, backButton, input, confirmButton, cancelButton, progress);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches the root itself. The unchecked cast to T fails only where the
      // result is assigned, for example if the view with id input is not a TextInputLayout.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }

   /** The start number field under the name the profile observer (FragmentObserver kind 25) reads. */
   public com.google.android.material.textfield.TextInputLayout getStartNumberInput() {
      // Same object as the input field, so whatever is read or set through this name acts on that
      // field.
      return input;
   }

   // The screen's content, which CallbackDispatcher's window-insets listener pads with margins.
   public android.widget.LinearLayout getContainer() {
      // Same object that getRoot returns, so margins set on it apply to the whole screen.
      return rootView;
   }
}
