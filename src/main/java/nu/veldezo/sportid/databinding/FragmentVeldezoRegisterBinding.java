/*
 * Holds direct references to the eighteen views of the SportID registration layout plus its
 * LinearLayout root, so the screen reads them without repeated lookups. The static inflate
 * overloads inflate the layout and pass the result to bind, which resolves every view by id
 * through find and fails fast on the first one absent. Getters such as getNationality and
 * getRegisterButtonProgress give other names to the same fields and create nothing. Instances do
 * not change once built.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_veldezo_register.xml: the views its screen uses, looked up by id. */
public final class FragmentVeldezoRegisterBinding implements ViewBinding {
   /**
    * The inflated layout's top view, returned by getRoot. bind casts it to LinearLayout, so a
    * layout with another root type throws ClassCastException there.
    */
   private final android.widget.LinearLayout rootView;
   public final android.widget.ImageView backButton;
   public final android.widget.TextView titleText;
   public final android.widget.TextView subtitleText;
   public final android.widget.LinearLayout container;
   public final nu.veldezo.shared.components.VeldezoInput firstNameInput;
   public final nu.veldezo.shared.components.VeldezoInput lastNameInput;
   public final nu.veldezo.shared.components.VeldezoInput emailInput;
   public final nu.veldezo.shared.components.VeldezoInput passwordInput;
   public final nu.veldezo.shared.components.VeldezoInput dateOfBirthInput;
   public final nu.veldezo.shared.components.VeldezoInput countryInput;
   public final nu.veldezo.shared.components.VeldezoInput genderInput;
   public final android.widget.CheckBox newsletterCheckBox;
   public final android.widget.CheckBox termsCheckBox;
   public final android.widget.LinearLayout ageContainer;
   public final android.widget.CheckBox agePermissionCheckBox;
   public final android.widget.TextView privacyTermsText;
   public final android.widget.Button registerButton;
   public final android.widget.ProgressBar progressBar;

   /**
    * Only stores the references. bind calls this after every lookup has succeeded, so on that path
    * no field is null.
    */
   public FragmentVeldezoRegisterBinding(android.widget.LinearLayout rootView, android.widget.ImageView backButton, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.LinearLayout container, nu.veldezo.shared.components.VeldezoInput firstNameInput, nu.veldezo.shared.components.VeldezoInput lastNameInput, nu.veldezo.shared.components.VeldezoInput emailInput, nu.veldezo.shared.components.VeldezoInput passwordInput, nu.veldezo.shared.components.VeldezoInput dateOfBirthInput, nu.veldezo.shared.components.VeldezoInput countryInput, nu.veldezo.shared.components.VeldezoInput genderInput, android.widget.CheckBox newsletterCheckBox, android.widget.CheckBox termsCheckBox, android.widget.LinearLayout ageContainer, android.widget.CheckBox agePermissionCheckBox, android.widget.TextView privacyTermsText, android.widget.Button registerButton, android.widget.ProgressBar progressBar) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.container = container;
      this.firstNameInput = firstNameInput;
      this.lastNameInput = lastNameInput;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.dateOfBirthInput = dateOfBirthInput;
      this.countryInput = countryInput;
      this.genderInput = genderInput;
      this.newsletterCheckBox = newsletterCheckBox;
      this.termsCheckBox = termsCheckBox;
      this.ageContainer = ageContainer;
      this.agePermissionCheckBox = agePermissionCheckBox;
      this.privacyTermsText = privacyTermsText;
      this.registerButton = registerButton;
      this.progressBar = progressBar;
   }

   /** The firstNameInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getFirstName() {
      return firstNameInput;
   }

   /** The lastNameInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getLastName() {
      return lastNameInput;
   }

   /** The emailInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getEmail() {
      return emailInput;
   }

   /** The passwordInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getPassword() {
      return passwordInput;
   }

   /** The dateOfBirthInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getDateOfBirth() {
      return dateOfBirthInput;
   }

   /** The genderInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getGender() {
      return genderInput;
   }

   /** The countryInput view under the name the form observers read it by. */
   public nu.veldezo.shared.components.VeldezoInput getNationality() {
      return countryInput;
   }

   /** The progressBar view under the name the form observers read it by. */
   public android.widget.ProgressBar getRegisterButtonProgress() {
      return progressBar;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentVeldezoRegisterBinding inflate(LayoutInflater inflater) {
      // No parent is given, so the root gets no layout parameters from a parent and is left
      // unattached.
      return inflate(inflater, null, false);
   }

   public static FragmentVeldezoRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false even when asked to attach. The parent still supplies
      // layout parameters for the root, and the view is added by hand below, so the value kept is
      // the layout's own root rather than the parent.
      View root = inflater.inflate(R.layout.fragment_veldezo_register, parent, false);
      if (attachToParent) {
         // Requires a non-null parent whenever attachToParent is true; with null, this call throws
         // NullPointerException.
         parent.addView(root);
      }
      // Binding happens after any attach, so a missing view throws while the root may already sit
      // in the parent.
      return bind(root);
   }

   public static FragmentVeldezoRegisterBinding bind(View rootView) {
      // Lookups run in field order and stop at the first missing id, so the error names the
      // earliest absent view. With backButton and titleText both missing, only backButton's id is
      // reported.
      android.widget.ImageView backButton = find(rootView, R.id.backButton);
      android.widget.TextView titleText = find(rootView, R.id.titleText);
      android.widget.TextView subtitleText = find(rootView, R.id.subtitleText);
      android.widget.LinearLayout container = find(rootView, R.id.container);
      nu.veldezo.shared.components.VeldezoInput firstNameInput = find(rootView, R.id.firstNameInput);
      nu.veldezo.shared.components.VeldezoInput lastNameInput = find(rootView, R.id.lastNameInput);
      nu.veldezo.shared.components.VeldezoInput emailInput = find(rootView, R.id.emailInput);
      nu.veldezo.shared.components.VeldezoInput passwordInput = find(rootView, R.id.passwordInput);
      nu.veldezo.shared.components.VeldezoInput dateOfBirthInput = find(rootView, R.id.dateOfBirthInput);
      nu.veldezo.shared.components.VeldezoInput countryInput = find(rootView, R.id.countryInput);
      nu.veldezo.shared.components.VeldezoInput genderInput = find(rootView, R.id.genderInput);
      android.widget.CheckBox newsletterCheckBox = find(rootView, R.id.newsletterCheckBox);
      android.widget.CheckBox termsCheckBox = find(rootView, R.id.termsCheckBox);
      android.widget.LinearLayout ageContainer = find(rootView, R.id.ageContainer);
      android.widget.CheckBox agePermissionCheckBox = find(rootView, R.id.agePermissionCheckBox);
      android.widget.TextView privacyTermsText = find(rootView, R.id.privacyTermsText);
      android.widget.Button registerButton = find(rootView, R.id.registerButton);
      android.widget.ProgressBar progressBar = find(rootView, R.id.progressBar);
      // Arguments are matched by position only. The three CheckBoxes, or the seven VeldezoInputs,
      // could swap places without a compile error, so this order must follow the constructor's.
      return new FragmentVeldezoRegisterBinding((android.widget.LinearLayout) rootView, backButton, titleText, subtitleText, container, firstNameInput, lastNameInput, emailInput, passwordInput, dateOfBirthInput, countryInput, genderInput, newsletterCheckBox, termsCheckBox, ageContainer, agePermissionCheckBox, privacyTermsText, registerButton, progressBar);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      View view = rootView.findViewById(id);
      // findViewById searches rootView and its descendants, so an id used only outside this layout
      // is not found.
      if (view == null) {
         // getResourceName turns the id into its package:type/entry name for the message, so a
         // missing passwordInput is reported by its layout id name rather than by a number.
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      // Unchecked: erasure makes this cast a no-op here, so a view of the wrong type passes find
      // and only fails with ClassCastException at the typed assignment in bind.
      return (T) view;
   }
}
