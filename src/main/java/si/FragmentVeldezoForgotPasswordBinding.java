/*
 * Binds the forgot-password form built from the shared custom input component to typed fields.
 * bind is the only factory: it finds five views in a fixed order and builds the binding only if
 * all exist, so callers inflate the layout and pass its root.
 */
package si;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;
import nu.veldezo.shared.components.VeldezoInput;

/** View binding of fragment_veldezo_forgot_password.xml (the Veldezo forgot-password form). */
public final class FragmentVeldezoForgotPasswordBinding implements ViewBinding {
   private final CoordinatorLayout rootView;
   public final ImageButton buttonBack;
   public final TextView resetPasswordTitle;
   /**
    * Holds the view with id email; one input component covers the whole email field, so no
    * separate layout field is kept.
    */
   public final VeldezoInput emailInputEditText;
   public final MaterialButton buttonResetPassword;
   public final ProgressBar loading;

   public FragmentVeldezoForgotPasswordBinding(CoordinatorLayout rootView, ImageButton buttonBack, TextView resetPasswordTitle, VeldezoInput emailInputEditText, MaterialButton buttonResetPassword, ProgressBar loading) {
      this.rootView = rootView;
      this.buttonBack = buttonBack;
      this.resetPasswordTitle = resetPasswordTitle;
      this.emailInputEditText = emailInputEditText;
      this.buttonResetPassword = buttonResetPassword;
      this.loading = loading;
   }

   @Override
   public CoordinatorLayout getRoot() {
      return rootView;
   }

   public static FragmentVeldezoForgotPasswordBinding bind(View rootView) {
      // id tracks the lookup in progress, so the message names the first missing view: without
      // title it reports title, not back.
      int id = R.id.back;
      ImageButton back = rootView.findViewById(id);
      if (back != null) {
         id = R.id.title;
         TextView title = rootView.findViewById(id);
         if (title != null) {
            id = R.id.email;
            VeldezoInput email = rootView.findViewById(id);
            if (email != null) {
               id = R.id.saveButton;
               MaterialButton saveButton = rootView.findViewById(id);
               if (saveButton != null) {
                  id = R.id.saveButtonProgress;
                  ProgressBar progress = rootView.findViewById(id);
                  if (progress != null) {
                     return new FragmentVeldezoForgotPasswordBinding((CoordinatorLayout) rootView, back, title, email, saveButton, progress);
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; the resource name of id identifies the missing
      // view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
   }
}
