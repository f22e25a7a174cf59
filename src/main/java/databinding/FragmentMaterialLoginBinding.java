/*
 * Binds the login form under a LinearLayout root: a logo, a title, email and password fields,
 * submit and forgot-password buttons and a loading indicator. inflate creates the tree and hands
 * it to bind, which looks up all seven views through find before casting the root. The constructor
 * is private, so bind is the only way to get a binding, and find's null check means every field is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_material_login.xml: the views its screen uses, looked up by id. */
public final class FragmentMaterialLoginBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView logo;
   public final TextView title;
   public final EditText email;
   public final EditText password;
   public final Button submitButton;
   public final Button forgotPasswordButton;
   public final ProgressBar loadingIndicator;

   private FragmentMaterialLoginBinding(LinearLayout rootView, ImageView logo, TextView title, EditText email, EditText password, Button submitButton, Button forgotPasswordButton, ProgressBar loadingIndicator) {
      this.rootView = rootView;
      this.logo = logo;
      this.title = title;
      this.email = email;
      this.password = password;
      this.submitButton = submitButton;
      this.forgotPasswordButton = forgotPasswordButton;
      this.loadingIndicator = loadingIndicator;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentMaterialLoginBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentMaterialLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater returns the layout root because attachment is off. Attaching is done
      // afterwards by addView, which throws on a null parent.
      View root = inflater.inflate(R.layout.fragment_material_login, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentMaterialLoginBinding bind(View rootView) {
      // Each lookup may throw. If email and password are both absent, the message names only email
      // because it is looked up first.
      ImageView logo = find(rootView, R.id.logo);
      TextView title = find(rootView, R.id.title);
      EditText email = find(rootView, R.id.email);
      EditText password = find(rootView, R.id.password);
      Button submitButton = find(rootView, R.id.submitButton);
      Button forgotPasswordButton = find(rootView, R.id.forgotPasswordButton);
      ProgressBar loadingIndicator = find(rootView, R.id.loadingIndicator);
      // The root cast runs last, so a root that is not a LinearLayout throws ClassCastException
      // only after every id was found.
      return new FragmentMaterialLoginBinding((LinearLayout) rootView, logo, title, email, password, submitButton, forgotPasswordButton, loadingIndicator);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also returns rootView itself when its own id matches.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
