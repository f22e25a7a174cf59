/*
 * Binds the registration form, all under a LinearLayout root. It holds a back button; title,
 * subtitle and body text; name, email and password inputs; date of birth, country and gender
 * fields, each with its own layout; three checkboxes; a privacy and terms text; the register
 * button; and a progress bar. inflate creates the tree and passes it to bind, which looks up the
 * twenty views through find in field order and then casts the root. The public constructor builds
 * a binding from given views without lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R;

/** View binding of fragment_material_register.xml: the views its screen uses, looked up by id. */
public final class FragmentMaterialRegisterBinding implements ViewBinding {
   private final android.widget.LinearLayout rootView;
   public final android.widget.ImageView backButton;
   public final android.widget.TextView titleText;
   /**
    * subtitle, bodyText and privacyTermsText are separate TextViews, each found by its own id;
    * nothing here sets their text.
    */
   public final android.widget.TextView subtitle;
   public final android.widget.TextView bodyText;
   public final android.widget.EditText firstNameInput;
   public final android.widget.EditText lastNameInput;
   public final android.widget.EditText emailInput;
   public final android.widget.EditText passwordInput;
   /**
    * dateOfBirthLayout, countryContainer and genderContainer are held apart from their EditText
    * fields, so code can act on a layout and its text field separately.
    */
   public final android.widget.LinearLayout dateOfBirthLayout;
   public final android.widget.EditText dateOfBirthField;
   public final android.widget.LinearLayout countryContainer;
   public final android.widget.EditText countryField;
   public final android.widget.LinearLayout genderContainer;
   public final android.widget.EditText genderField;
   /**
    * Three separate checkboxes; nothing in this binding ties them together or reads their state.
    */
   public final android.widget.CheckBox newsletterCheckbox;
   public final android.widget.CheckBox termsCheckbox;
   public final android.widget.CheckBox agePermissionCheckbox;
   public final android.widget.TextView privacyTermsText;
   public final android.widget.Button registerButton;
   public final android.widget.ProgressBar progressBar;

   /**
    * Takes twenty-one parameters: the root first, then the fields in declaration order. Swapping
    * two arguments of the same type, such as emailInput and passwordInput, compiles and silently
    * mixes the fields up. Null views are stored unchecked.
    */
   public FragmentMaterialRegisterBinding(android.widget.LinearLayout rootView, android.widget.ImageView backButton, android.widget.TextView titleText, android.widget.TextView subtitle, android.widget.TextView bodyText, android.widget.EditText firstNameInput, android.widget.EditText lastNameInput, android.widget.EditText emailInput, android.widget.EditText passwordInput, android.widget.LinearLayout dateOfBirthLayout, android.widget.EditText dateOfBirthField, android.widget.LinearLayout countryContainer, android.widget.EditText countryField, android.widget.LinearLayout genderContainer, android.widget.EditText genderField, android.widget.CheckBox newsletterCheckbox, android.widget.CheckBox termsCheckbox, android.widget.CheckBox agePermissionCheckbox, android.widget.TextView privacyTermsText, android.widget.Button registerButton, android.widget.ProgressBar progressBar) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.titleText = titleText;
      this.subtitle = subtitle;
      this.bodyText = bodyText;
      this.firstNameInput = firstNameInput;
      this.lastNameInput = lastNameInput;
      this.emailInput = emailInput;
      this.passwordInput = passwordInput;
      this.dateOfBirthLayout = dateOfBirthLayout;
      this.dateOfBirthField = dateOfBirthField;
      this.countryContainer = countryContainer;
      this.countryField = countryField;
      this.genderContainer = genderContainer;
      this.genderField = genderField;
      this.newsletterCheckbox = newsletterCheckbox;
      this.termsCheckbox = termsCheckbox;
      this.agePermissionCheckbox = agePermissionCheckbox;
      this.privacyTermsText = privacyTermsText;
      this.registerButton = registerButton;
      this.progressBar = progressBar;
   }

   @Override
   public android.widget.LinearLayout getRoot() {
      return rootView;
   }

   public static FragmentMaterialRegisterBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentMaterialRegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The inflater gets false so it returns the form's own root, which bind casts to
      // LinearLayout. With attachToParent true, parent must be non-null or addView throws.
      View root = inflater.inflate(R.layout.fragment_material_register, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static FragmentMaterialRegisterBinding bind(View rootView) {
      // The twenty lookups run top to bottom, and the first id with no view throws a
      // NullPointerException naming it. Later absent ids are reported only once that one is
      // present.
      android.widget.ImageView backButton = find(rootView, R.id.backButton);
      android.widget.TextView titleText = find(rootView, R.id.titleText);
      android.widget.TextView subtitle = find(rootView, R.id.subtitle);
      android.widget.TextView bodyText = find(rootView, R.id.bodyText);
      android.widget.EditText firstNameInput = find(rootView, R.id.firstNameInput);
      android.widget.EditText lastNameInput = find(rootView, R.id.lastNameInput);
      android.widget.EditText emailInput = find(rootView, R.id.emailInput);
      android.widget.EditText passwordInput = find(rootView, R.id.passwordInput);
      android.widget.LinearLayout dateOfBirthLayout = find(rootView, R.id.dateOfBirthLayout);
      // Date of birth is an EditText. The variable's type decides what find casts to, so a
      // different widget under R.id.dateOfBirthField throws ClassCastException here.
      android.widget.EditText dateOfBirthField = find(rootView, R.id.dateOfBirthField);
      android.widget.LinearLayout countryContainer = find(rootView, R.id.countryContainer);
      android.widget.EditText countryField = find(rootView, R.id.countryField);
      android.widget.LinearLayout genderContainer = find(rootView, R.id.genderContainer);
      android.widget.EditText genderField = find(rootView, R.id.genderField);
      android.widget.CheckBox newsletterCheckbox = find(rootView, R.id.newsletterCheckbox);
      android.widget.CheckBox termsCheckbox = find(rootView, R.id.termsCheckbox);
      android.widget.CheckBox agePermissionCheckbox = find(rootView, R.id.agePermissionCheckbox);
      android.widget.TextView privacyTermsText = find(rootView, R.id.privacyTermsText);
      android.widget.Button registerButton = find(rootView, R.id.registerButton);
      android.widget.ProgressBar progressBar = find(rootView, R.id.progressBar);
      // The arguments mirror the constructor's order, and the root is cast last, after every id
      // has resolved.
      return new FragmentMaterialRegisterBinding((android.widget.LinearLayout) rootView, backButton, titleText, subtitle, bodyText, firstNameInput, lastNameInput, emailInput, passwordInput, dateOfBirthLayout, dateOfBirthField, countryContainer, countryField, genderContainer, genderField, newsletterCheckbox, termsCheckbox, agePermissionCheckbox, privacyTermsText, registerButton, progressBar);
   }

   /** The view with the id under rootView; a missing one names its id, as generated bindings do. */
   @SuppressWarnings("unchecked")
   private static <T extends View> T find(View rootView, int id) {
      // findViewById also matches the root itself, so a null here means no view in the tree has
      // the id.
      View view = rootView.findViewById(id);
      if (view == null) {
         throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
      }
      return (T) view;
   }
}
