package si;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_material_change_password.xml: the views its screen uses, looked up by id. */
public final class FragmentMaterialChangePasswordBinding implements ViewBinding {
   private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
   public final android.widget.ImageButton back;
   public final com.google.android.material.textfield.TextInputLayout currentPassword;
   public final com.google.android.material.textfield.TextInputEditText currentPasswordInput;
   public final com.google.android.material.textfield.TextInputLayout newPassword;
   public final com.google.android.material.textfield.TextInputEditText newPasswordInput;
   public final com.google.android.material.button.MaterialButton saveButton;
   public final android.widget.ProgressBar saveButtonProgress;
   public final android.widget.TextView title;

   public FragmentMaterialChangePasswordBinding(androidx.coordinatorlayout.widget.CoordinatorLayout rootView, android.widget.ImageButton back, com.google.android.material.textfield.TextInputLayout currentPassword, com.google.android.material.textfield.TextInputEditText currentPasswordInput, com.google.android.material.textfield.TextInputLayout newPassword, com.google.android.material.textfield.TextInputEditText newPasswordInput, com.google.android.material.button.MaterialButton saveButton, android.widget.ProgressBar saveButtonProgress, android.widget.TextView title) {
      this.rootView = rootView;
      this.back = back;
      this.currentPassword = currentPassword;
      this.currentPasswordInput = currentPasswordInput;
      this.newPassword = newPassword;
      this.newPasswordInput = newPasswordInput;
      this.saveButton = saveButton;
      this.saveButtonProgress = saveButtonProgress;
      this.title = title;
   }

   /** The back view under the name the screen reads it by. */
   public android.widget.ImageButton getButtonBack() {
      return back;
   }

   /** The title view under the name the screen reads it by. */
   public android.widget.TextView getResetPasswordTitle() {
      return title;
   }

   /** The currentPasswordInput view under the name the screen reads it by. */
   public com.google.android.material.textfield.TextInputEditText getCurrentPasswordInputEditText() {
      return currentPasswordInput;
   }

   /** The newPasswordInput view under the name the screen reads it by. */
   public com.google.android.material.textfield.TextInputEditText getNewPasswordInputEditText() {
      return newPasswordInput;
   }

   /** The saveButton view under the name the screen reads it by. */
   public com.google.android.material.button.MaterialButton getButtonResetPassword() {
      return saveButton;
   }

   /** The saveButtonProgress view under the name the screen reads it by. */
   public android.widget.ProgressBar getLoading() {
      return saveButtonProgress;
   }

   @Override
   public androidx.coordinatorlayout.widget.CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentMaterialChangePasswordBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentMaterialChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_material_change_password, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentMaterialChangePasswordBinding bind(View rootView) {
      android.widget.ImageButton back = find(rootView, R.id.back);
      com.google.android.material.textfield.TextInputLayout currentPassword = find(rootView, R.id.currentPassword);
      com.google.android.material.textfield.TextInputEditText currentPasswordInput = find(rootView, R.id.currentPasswordInput);
      com.google.android.material.textfield.TextInputLayout newPassword = find(rootView, R.id.newPassword);
      com.google.android.material.textfield.TextInputEditText newPasswordInput = find(rootView, R.id.newPasswordInput);
      com.google.android.material.button.MaterialButton saveButton = find(rootView, R.id.saveButton);
      android.widget.ProgressBar saveButtonProgress = find(rootView, R.id.saveButtonProgress);
      android.widget.TextView title = find(rootView, R.id.title);
      return new FragmentMaterialChangePasswordBinding((androidx.coordinatorlayout.widget.CoordinatorLayout) rootView, back, currentPassword, currentPasswordInput, newPassword, newPasswordInput, saveButton, saveButtonProgress, title);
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
