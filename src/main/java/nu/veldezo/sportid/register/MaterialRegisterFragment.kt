/*
 * Shows the Material-style registration form and keeps it in two-way sync with the activity-scoped
 * AuthViewModel. onViewCreated fills each input from the view model, then writes user edits back
 * through callbacks, savedStateHandle keys or selected indices. Display state flows the other way
 * through LiveData observers, which fill the date, gender and country fields and show per-field
 * error strings. Dates arrive through onDateSet, because the fragment is the listener of the
 * DatePickerDialog it opens. The theme colour, legal URLs and feature flags are read lazily from
 * the view model on first use.
 */
package nu.veldezo.sportid.register

import analytics.EventTracker
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.camera.core.c_2
import androidx.fragment.app.Fragment
import app.auth.AuthViewModel
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.FragmentMaterialRegisterBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import text.format.SpannedFormatter
import java.util.Calendar

class MaterialRegisterFragment : Fragment(R.layout.fragment_material_register), DatePickerDialog.OnDateSetListener, KoinComponent {

    val binding by b_2.i0(this, FragmentMaterialRegisterBinding::bind)
    /**
     * Scoped to the hosting activity rather than to this fragment, so it outlives the fragment's
     * view and keeps entered values when the view is rebuilt.
     */
    val viewModel: AuthViewModel by activityViewModel()
    private val themeColor by lazy { viewModel.style }
    private val analytics: EventTracker by inject()

    private val showTermsText by lazy { viewModel.showTermsText }
    /**
     * When true, the country picker is hidden and its menu is never built; when false, the country
     * container is shown and opens a popup.
     */
    private val birthDateEnabled by lazy { viewModel.birthDateEnabled }

    /**
     * Either URL may be null, in which case the terms block below falls back to a bundled string
     * resource.
     */
    private val legalUrls by lazy { viewModel.legalUrls }

    companion object {
        /**
         * A null extras bundle is replaced with Bundle.EMPTY, so arguments is never null for this
         * fragment.
         */
        fun newInstance(extras: Bundle?) = MaterialRegisterFragment().apply {
            arguments = extras ?: Bundle.EMPTY
        }
    }

    override fun getKoin(): Koin {
        return com.bumptech.glide.d_2.n()
    }

    override fun onDateSet(
        v: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        // The calendar starts at the current moment, so the stored time keeps today's hour, minute
        // and second. The month is zero-based as DatePicker delivers it, so picking 5 March gives
        // month 2.
        val mCalendar = Calendar.getInstance()
        mCalendar.set(year, month, dayOfMonth)

        // The field text is not set here; it changes only when the dateOfBirth observer below
        // emits.
        viewModel.savedStateHandle["date_of_birth"] = b_2.A(mCalendar.time)

        binding.dateOfBirthLayout.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the accent colour is null, every widget keeps the tint from its layout.
        val color = themeColor.accentColor

        // Theme
        if (color != null) {
            val colorStateList = ColorStateList.valueOf(color)

            binding.backButton.imageTintList = colorStateList
            binding.titleText.setTextColor(color)
            binding.dateOfBirthField.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.passwordInput.compoundDrawableTintList = ColorStateList.valueOf(color)
            binding.newsletterCheckbox.backgroundTintList = colorStateList
            binding.termsCheckbox.backgroundTintList = colorStateList
            binding.privacyTermsText.setLinkTextColor(color)
            binding.agePermissionCheckbox.backgroundTintList = colorStateList
            binding.registerButton.backgroundTintList = colorStateList
            binding.progressBar.indeterminateTintList = colorStateList
        }

        // Going through the dispatcher lets any registered back callbacks handle this button the
        // same way as a system back press.
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Default field values
        with(binding.firstNameInput) {
            setText(viewModel.firstName)
            c_2.H(this) {
                viewModel.firstName = it
            }
        }

        with(binding.lastNameInput) {
            setText(viewModel.lastName)
            c_2.H(this) {
                viewModel.lastName = it
            }
        }

        with(binding.emailInput) {
            setText(viewModel.email)
            c_2.H(this) {
                viewModel.setEmail(it)
            }
        }

        with(binding.passwordInput) {
            setText(viewModel.password)
            c_2.H(this) {
                viewModel.setPassword(it)
            }
        }

        // The checked state is restored before the listener is attached, so this first assignment
        // does not write back to savedStateHandle; a missing key reads as false.
        binding.newsletterCheckbox.isChecked =
            viewModel.savedStateHandle["newsletter"] ?: false
        binding.newsletterCheckbox.setOnCheckedChangeListener ({ _, checked ->
            viewModel.savedStateHandle["newsletter"] = checked
        })

        binding.termsCheckbox.isChecked =
            viewModel.savedStateHandle["terms_conditions"] ?: false
        binding.termsCheckbox.setOnCheckedChangeListener ({ _, checked ->
            viewModel.savedStateHandle["terms_conditions"] = checked
        })

        binding.agePermissionCheckbox.isChecked =
            viewModel.savedStateHandle["age_permission"] ?: false
        binding.agePermissionCheckbox.setOnCheckedChangeListener ({ _, checked ->
            viewModel.savedStateHandle["age_permission"] = checked
        })

        binding.registerButton.setOnClickListener {
            viewModel.submit()
        }

        // The country picker exists only when birth-date entry is disabled, which matches the
        // visibility rule applied to countryContainer below.
        if (!birthDateEnabled) {
            val countryMenu = PopupMenu(requireContext(), binding.countryField).apply {
                // Both the item id and the order equal the list index: the third country gets id
                // 2, and clicking it sets selectedCountryIndex to 2. Returning true marks the
                // click as handled.
                viewModel.countries.forEachIndexed { index, country ->
                    menu.add(
                        0, index, index,
                        b_2.H(requireContext(), country.countryName, bodyTypeface)
                    )
                }

                setOnMenuItemClickListener { item ->
                    viewModel.selectedCountryIndex = item.itemId
                    true
                }
            }

            binding.countryContainer.setOnClickListener {
                countryMenu.show()
            }
        }

        binding.countryContainer.visibility =
            if (!birthDateEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The dialog always opens at today's date, not at a previously stored birth date, and it
        // reports back to this fragment's onDateSet.
        binding.dateOfBirthField.setOnClickListener {
            val calendar = Calendar.getInstance()

            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Uses the same index-as-id scheme as the country menu; each label comes from the gender's
        // translatedName string resource.
        val genderMenu = PopupMenu(requireContext(), binding.genderField).apply {
            viewModel.genders.forEachIndexed { index, gender ->
                menu.add(
                    0, index, index,
                    b_2.H(requireContext(), getString(gender.translatedName), bodyTypeface)
                )
            }

            setOnMenuItemClickListener { item ->
                viewModel.selectedGenderIndex = item.itemId
                true
            }
        }

        binding.genderContainer.setOnClickListener {
            genderMenu.show()
        }

        binding.bodyText.typeface = bodyTypeface

        // Masks the typed characters in the password field.
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()

        // Without LinkMovementMethod, the ClickableSpans set below would not receive taps.
        binding.privacyTermsText.movementMethod = LinkMovementMethod.getInstance()

        // When showTermsText is false, a plain string without tappable links is shown instead.
        if (showTermsText) {
            val privacyPolicyText = getString(R.string.register_privacy_policy_text)
            // Falls back to the bundled URL when none is configured
            val privacyPolicyUrl = legalUrls.privacyPolicyUrl ?: getString(R.string.privacy_policy_url)
            // The ClickableSpan covers the whole appended text, so a tap anywhere on the phrase
            // opens the URL in whichever activity handles ACTION_VIEW.
            val privacyPolicy = SpannableStringBuilder().append(
                privacyPolicyText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val termsText = getString(R.string.register_terms_and_conditions_text)
            val termsUrl = legalUrls.termsUrl ?: getString(R.string.terms_conditions_url)
            val terms = SpannableStringBuilder().append(
                termsText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // getText keeps any styling spans in the format resource, and the two linked phrases
            // are passed in as arguments so their spans survive.
            binding.privacyTermsText.text = SpannedFormatter.format(
                getText(R.string.register_privacy_terms_formatted),
                privacyPolicy,
                terms
            )
        } else {
            binding.privacyTermsText.text =
                getText(R.string.register_privacy_terms)
        }

        binding.subtitle.text =
            getString(
                R.string.register_subtitle,
                getString(R.string.sport_id_alias)
            )

        // These observers are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed. Each error value is a string resource id; null clears the field's error.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }

        viewModel.firstNameError.observe(viewLifecycleOwner) { error ->
            binding.firstNameInput.error = error?.let { getString(it) }
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) { error ->
            binding.lastNameInput.error = error?.let { getString(it) }
        }

        viewModel.dateOfBirth.observe(viewLifecycleOwner) { date ->
            binding.dateOfBirthField.setText(date)
        }

        viewModel.emailError.observe(viewLifecycleOwner) { error ->
            binding.emailInput.error = error?.let { getString(it) }
        }

        viewModel.gender.observe(viewLifecycleOwner) { gender ->
            binding.genderField.setText(gender?.let { getString(it.translatedName) })
        }

        viewModel.passwordError.observe(viewLifecycleOwner) { error ->
            binding.passwordInput.error = error?.let { getString(it) }
        }

        viewModel.dateOfBirthError.observe(viewLifecycleOwner) { error ->
            binding.dateOfBirthField.error = error?.let { getString(it) }
        }

        viewModel.country.observe(viewLifecycleOwner) { country ->
            binding.countryField.setText(country?.countryName)
        }

        viewModel.genderError.observe(viewLifecycleOwner) { error ->
            binding.genderField.error = error?.let { getString(it) }
        }
    }

    /**
     * A new value is built on every read by styling a throwaway TextView with the theme's
     * textAppearanceBody1. The menus read it once per item, so each label creates its own
     * TextView.
     */
    val bodyTypeface: Typeface
        get() {
            val typedValue = TypedValue()

            requireContext()
                .theme
                .resolveAttribute(
                    R.attr.textAppearanceBody1,
                    typedValue,
                    true
                )

            return TextView(requireContext()).apply {
                setTextAppearance(typedValue.resourceId)
            }.typeface
        }

}
