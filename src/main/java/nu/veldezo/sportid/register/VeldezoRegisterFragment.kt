/*
 * Runs a registration form screen backed by the activity-scoped AuthViewModel. Settings such as
 * the tint color, the legal links and the flags for the country menu and privacy text are read
 * lazily from providers bound to this fragment. onViewCreated fills each input and checkbox from
 * the view model, then attaches listeners, popup menus and a date picker callback that send user
 * choices back to it. LiveData for register state, field errors and chosen values are observed for
 * the lifetime of the view, so changes made in the view model show up on screen.
 */
package nu.veldezo.sportid.register

import analytics.Analytics
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.camera.core.c_2
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import auth.ColorConfig
import auth.LegalLinks
import com.bumptech.glide.d_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import component.DataSource
import org.koin.core.Koin
import text.format.SpannedFormatter
import app.functions.MultiFunction
import java.util.Calendar
import app.lambda.LinkClickSpan
import app.lambda.ObserverWrapper
import lambdas.RegisterCheckedChangeListener
import lambdas.RegisterClickListener
import lambdas.RegisterDependencyProvider
import app.lambda.RegisterFormObserver
import app.lambda.RegisterMenuItemListener
import app.lambda.RegisterPopupClickListener
import lambdas.RegisterValueProvider
import app.lambda.RegisterViewModelProvider
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding

/**
 * Implements OnDateSetListener so the fragment itself receives the date chosen in a
 * DatePickerDialog.
 */
class VeldezoRegisterFragment :
    Fragment(R.layout.fragment_veldezo_register),
    DatePickerDialog.OnDateSetListener,
    DataSource {

    val binding: FragmentVeldezoRegisterBinding by b_2.i0(
        this,
        FragmentVeldezoRegisterBinding::bind,
        MultiFunction(5)
    )

    /**
     * Scoped to the activity, so this fragment shares one AuthViewModel instance, and its form
     * state, with anything else in the same activity that asks for it.
     */
    private val viewModelLazy = activityViewModel<AuthViewModel>()

    /**
     * Resolved on first read, so it needs the fragment to be attached to an activity by then.
     */
    val viewModel: AuthViewModel
        get() = viewModelLazy.value

    /**
     * Read in onViewCreated as a ColorConfig; a null color leaves every default tint in place.
     */
    private val primaryColor = lazy(RegisterValueProvider(this, 0))

    /**
     * SYNCHRONIZED makes concurrent first reads share a single created value; the getter below
     * casts that value to Analytics.
     */
    private val analyticsLazy = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        RegisterDependencyProvider(this, 0)
    )

    val analytics: Analytics
        get() = analyticsLazy.value as Analytics

    /**
     * Read as a Boolean: true builds the sentence with tappable privacy and terms links, false
     * shows a plain string.
     */
    private val showPrivacyText = lazy(RegisterValueProvider(this, 2))

    /**
     * Read as a Boolean: true skips building the country popup and hides the country input.
     */
    private val hideCountryMenu = lazy(RegisterValueProvider(this, 3))

    // Custom terms and privacy links; null entries fall back to the default urls
    private val legalLinks = lazy(RegisterValueProvider(this, 4))

    companion object {
        fun newInstance(extras: Bundle?) = VeldezoRegisterFragment().apply {
            // Null extras become an empty Bundle, so arguments is never null on an instance made
            // here.
            arguments = extras ?: Bundle.EMPTY
        }
    }

    override fun getArgsHolder(): Koin {
        return d_2.n()
    }

    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // getInstance starts from the current moment and set changes only year, month and day, so
        // the time of day stays the current clock time.
        val calendar = Calendar.getInstance()
        // month is zero-based, as Calendar expects, so it passes straight through; 1990, 0, 15
        // gives 15 January 1990.
        calendar.set(year, month, dayOfMonth)

        // The converted date is kept in the shared form values under "date_of_birth", not in a
        // field of this fragment.
        viewModel.formValues.set(
            b_2.A(calendar.time),
            "date_of_birth"
        )

        binding.dateOfBirthInput.clearFocus()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        (primaryColor.value as ColorConfig).color?.let {
            // One ColorStateList serves all the tint properties, while text, link and icon colors
            // take the raw color int.
            val color = ColorStateList.valueOf(it)
            binding.backButton.imageTintList = color
            binding.titleText.setTextColor(it)
            binding.dateOfBirthInput.setIconTint(it)
            binding.passwordInput.setIconTint(it)
            binding.newsletterCheckBox.backgroundTintList = color
            binding.termsCheckBox.backgroundTintList = color
            binding.privacyTermsText.setLinkTextColor(it)
            binding.agePermissionCheckBox.backgroundTintList = color
            binding.registerButton.backgroundTintList = color
            binding.progressBar.indeterminateTintList = color
            // The error background is applied to every VeldezoInput anywhere under the root,
            // not only to the inputs named above, so inputs added to the layout later pick up the
            // color too.
            binding.root.descendants.filterIsInstance<VeldezoInput>().forEach { v ->
                v.setErrorBackgroundColor(it)
            }
        }
        binding.backButton.setOnClickListener(RegisterClickListener(this, 1))
        // Each text input is filled from the view model before a RegisterFormObserver is wired to
        // its edit text, so the initial fill happens before that observer is attached.
        binding.firstNameInput.setText(viewModel.firstName)
        c_2.H(binding.firstNameInput.editText, RegisterFormObserver(this, 13))
        binding.lastNameInput.setText(viewModel.lastName)
        c_2.H(binding.lastNameInput.editText, RegisterFormObserver(this, 0))
        binding.emailInput.setText(viewModel.email)
        c_2.H(binding.emailInput.editText, RegisterFormObserver(this, 1))
        binding.passwordInput.setText(viewModel.password)
        c_2.H(binding.passwordInput.editText, RegisterFormObserver(this, 2))
        // A missing form value counts as unchecked. Each checkbox gets its state before its
        // listener is set, so restoring the state does not fire the listener.
        binding.newsletterCheckBox.isChecked =
            viewModel.formValues.get("newsletter") ?: false
        binding.newsletterCheckBox.setOnCheckedChangeListener(RegisterCheckedChangeListener(this, 0))
        binding.termsCheckBox.isChecked =
            viewModel.formValues.get("terms_conditions") ?: false
        binding.termsCheckBox.setOnCheckedChangeListener(RegisterCheckedChangeListener(this, 1))
        binding.agePermissionCheckBox.isChecked =
            viewModel.formValues.get("age_permission") ?: false
        binding.agePermissionCheckBox.setOnCheckedChangeListener(RegisterCheckedChangeListener(this, 2))
        binding.registerButton.setOnClickListener(RegisterClickListener(this, 0))
        // The country popup and its click listener exist only when the country menu is not hidden.
        if (!(hideCountryMenu.value as Boolean)) {
            val menu = PopupMenu(requireContext(), binding.countryInput).apply {
                viewModel.countries.forEachIndexed { i, country ->
                    // Menu titles use the typeface of the theme's body text appearance
                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, typedValue, true)
                    val textView = TextView(requireContext())
                    textView.setTextAppearance(typedValue.resourceId)
                    // Inside apply, menu is the PopupMenu's own Menu; each item gets group 0 and
                    // uses its list index as both id and order, so the third country has id 2.
                    menu.add(
                        0, i, i,
                        b_2.H(
                            requireContext(),
                            country.getCountryName(),
                            textView.typeface
                        )
                    )
                }
            }
            menu.setOnMenuItemClickListener(RegisterMenuItemListener(this, 0))
            binding.countryInput.setOnClickListener(RegisterPopupClickListener(this, menu, 0))
        }
        // Tied to the same flag as the menu above, so a hidden country input never has a click
        // listener.
        binding.countryInput.setVisibility(if (hideCountryMenu.value as Boolean) View.GONE else View.VISIBLE)
        binding.dateOfBirthInput.setOnClickListener(RegisterClickListener(this, 2))
        // The gender menu is always built. Titles come from each gender's translatedName string
        // resource, and item ids again equal the list index.
        val menu = PopupMenu(requireContext(), binding.genderInput)
            .apply {
                viewModel.genders.forEachIndexed { i, g ->
                    val typedValue = TypedValue()
                    requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, typedValue, true)
                    val textView = TextView(requireContext())
                    textView.setTextAppearance(typedValue.resourceId)
                    menu.add(
                        0, i, i,
                        b_2.H(
                            requireContext(),
                            getString(g.translatedName),
                            textView.typeface
                        )
                    )
                }
            }
        menu.setOnMenuItemClickListener(RegisterMenuItemListener(this, 1))
        binding.genderInput.setOnClickListener(RegisterPopupClickListener(this, menu, 1))
        // Set in both branches below; it is what lets taps on the link spans reach their click
        // handlers.
        binding.privacyTermsText.movementMethod = LinkMovementMethod()
        if (showPrivacyText.value as Boolean) {
            // The label carries a LinkClickSpan with the configured URL, or the string resource
            // URL when the configured one is null; the two spans differ only in URL and their last
            // argument, 0 and 1.
            val privacyuri = SpannableStringBuilder().append(
                getString(R.string.register_privacy_policy_text),
                LinkClickSpan(
                    this,
                    (legalLinks.value as LegalLinks).privacyPolicyUrl ?: getString(R.string.privacy_policy_url),
                    0
                ),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            val termsuri = SpannableStringBuilder().append(
                getString(R.string.register_terms_and_conditions_text),
                LinkClickSpan(
                    this,
                    (legalLinks.value as LegalLinks).termsConditionsUrl ?: getString(R.string.terms_conditions_url),
                    1
                ),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The formatted resource takes the two linked labels as its format arguments.
            binding.privacyTermsText.text =
                SpannedFormatter.format(
                    getText(R.string.register_privacy_terms_formatted),
                    privacyuri, termsuri
                )
        } else {
            binding.privacyTermsText.text = getText(R.string.register_privacy_terms)
        }
        // The subtitle places the sport_id_alias string into register_subtitle.
        binding.subtitleText.text =
            getString(
                R.string.register_subtitle,
                getString(R.string.sport_id_alias)
            )
        // Each observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not stack duplicates. Each one wraps a
        // RegisterFormObserver in ObserverWrapper with the same argument 2.
        viewModel.registerState.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 3),
                2
            )
        )
        viewModel.firstNameError.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 4),
                2
            )
        )
        viewModel.lastNameError.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 5),
                2
            )
        )
        viewModel.emailError.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 9),
                2
            )
        )
        viewModel.passwordError.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 10),
                2
            )
        )
        viewModel.dateOfBirthError.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 7),
                2
            )
        )
        // Country, gender and date of birth get no initial text above, because their inputs only
        // have click listeners; their values arrive through these observers.
        viewModel.country.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 11),
                2
            )
        )
        viewModel.gender.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 8),
                2
            )
        )
        viewModel.dateOfBirth.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 6),
                2
            )
        )
        // The age check is observed like the field errors, with its own RegisterFormObserver index
        // 12.
        viewModel.isOldEnough.observe(
            viewLifecycleOwner,
            ObserverWrapper(
                RegisterFormObserver(this, 12),
                2
            )
        )
    }

}
