/*
 * Binds the Material-styled forgot-password form's views to typed fields so the screen reads them
 * without lookups. bind is the only factory: it finds six views by id in a fixed order and builds
 * the binding once all are present, so callers inflate the layout themselves and pass its root.
 */
package si;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_material_forgot_password.xml (the Material forgot-password form). */
public final class FragmentMaterialForgotPasswordBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   /**
    * Field names differ from the layout ids: buttonBack is back, resetPasswordTitle is title,
    * emailInputLayout is email, emailInputEditText is emailInput, buttonResetPassword is
    * saveButton and loading is saveButtonProgress.
    */
   public final ImageButton buttonBack;
   public final TextView resetPasswordTitle;
   public final TextInputLayout emailInputLayout;
   public final TextInputEditText emailInputEditText;
   public final MaterialButton buttonResetPassword;
   public final ProgressBar loading;

   public FragmentMaterialForgotPasswordBinding(CoordinatorLayout rootView, ImageButton buttonBack, TextView resetPasswordTitle, TextInputLayout emailInputLayout, TextInputEditText emailInputEditText, MaterialButton buttonResetPassword, ProgressBar loading) {
      this.rootView = rootView;
      this.buttonBack = buttonBack;
      this.resetPasswordTitle = resetPasswordTitle;
      this.emailInputLayout = emailInputLayout;
      this.emailInputEditText = emailInputEditText;
      this.buttonResetPassword = buttonResetPassword;
      this.loading = loading;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentMaterialForgotPasswordBinding bind(View rootView) {
      // id always holds the id being looked up, so a null result leaves it naming that view; a
      // layout without saveButton reports saveButton even though back, title, email and emailInput
      // were found.
      int id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back != null) {
         id = R.id.title;
         TextView title = rootView.findViewById(id);
         if (title != null) {
            id = R.id.email;
            TextInputLayout email = rootView.findViewById(id);
            if (email != null) {
               id = R.id.emailInput;
               TextInputEditText emailInput = rootView.findViewById(id);
               if (emailInput != null) {
                  id = R.id.saveButton;
                  MaterialButton saveButton = rootView.findViewById(id);
                  if (saveButton != null) {
                     id = R.id.saveButtonProgress;
                     ProgressBar progress = rootView.findViewById(id);
                     if (progress != null) {
                        // The root is cast only after every view is found; a root other than a
                        // CoordinatorLayout throws ClassCastException.
                        return new FragmentMaterialForgotPasswordBinding((CoordinatorLayout) rootView, back, title, email, emailInput, saveButton, progress);
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; getResourceName turns the id into its resource
      // name for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
