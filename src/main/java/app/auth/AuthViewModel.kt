/*
 * Backs the login, registration, forgot-password and password screens. Form values live in the
 * SavedStateHandle under string keys. Each submit method validates its fields into error LiveData
 * holding string resource ids, and only when every check passes does it launch a coroutine in
 * viewModelScope that calls AuthRepository. Each coroutine calls awaitReady() before the request
 * and markDone() after it, and results go out as single events. On a returned token, login and
 * register write the API token as JSON under "token" in the default AppPreferences. The later
 * properties expose the same state under the names other screens bind to.
 */
package app.auth

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.auth3.AuthRepository
import app.base.BaseViewModel
import app.livedata.MutableSingleEvent
import app.network.data
import app.preferences.AppPreferences
import app.preferences.put
import app.registration.RegistrationResult
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import kotlinx.coroutines.launch
import nl.quanoro.country_data.World
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.model.AuthToken
import java.util.Locale

/**
 * sportIdRepository is public, so the changePassword extension in LoginCoroutine2.kt can call it
 * from outside the class.
 */
class AuthViewModel(
    val savedStateHandle: SavedStateHandle,
    val sportIdRepository: AuthRepository,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * Typed Any, because login posts whatever error object the repository returns, so observers
     * must check the payload's type, as the error and message mappings at the end do.
     */
    private val mutableErrorEvent = MutableSingleEvent<Any>()
    val errorEvent = mutableErrorEvent

    private val mutableInfoEvent = MutableSingleEvent<Any>()
    val infoEvent = mutableInfoEvent

    // Generic
    private val mutableEmailError = MutableLiveData<Int?>()
    /**
     * Each *Error LiveData holds a string resource id for the field's message, or null once the
     * field passes; validateEmail writes this one for login, register and forgotPassword alike.
     */
    val emailError = mutableEmailError

    private val mutablePasswordError = MutableLiveData<Int?>()
    val passwordError = mutablePasswordError

    private val mutableNewPasswordError = MutableLiveData<Int?>()
    @JvmField
    val newPasswordError = mutableNewPasswordError

    private val mutableCurrentPasswordError = MutableLiveData<Int?>()
    @JvmField
    val currentPasswordError = mutableCurrentPasswordError

    // Register
    private val mutableFirstNameError = MutableLiveData<Int?>()
    val firstNameError = mutableFirstNameError

    private val mutableLastNameError = MutableLiveData<Int?>()
    val lastNameError = mutableLastNameError

    /**
     * Kept in the saved state with an empty-string default, so a fresh form reads as missing;
     * register treats null or empty as the required error, and isOldEnough recomputes on every
     * change.
     */
    val dateOfBirth = savedStateHandle.getLiveData("date_of_birth", "")
    private val mutableDateOfBirthError = MutableLiveData<Int?>()
    val dateOfBirthError = mutableDateOfBirthError

    /**
     * Defaults to the device locale's country, stored as its alpha-2 code; the stored code is
     * turned back into a World country for observers, and null stays null. selectedCountryIndex
     * writes the same "country" key.
     */
    val country = savedStateHandle.getLiveData<String?>("country", World.getCountryFrom(Locale.getDefault().country).alpha2).map {
        it?.let { World.getCountryFrom(it) }
    }
    /**
     * Has no default, and the stored name goes through Gender.valueOf, so anything written to
     * "gender" must be an exact enum constant name, as selectedGenderIndex writes.
     */
    val gender = savedStateHandle.getLiveData<String?>("gender").map {
        it?.let { Gender.valueOf(it) }
    }

    private val mutableTermsError = MutableSingleEvent<Int?>()
    val termsError = mutableTermsError


    val isOldEnough = dateOfBirth.map {
        hasRequiredAge(it)
    }

    /**
     * register sets a non-null value when the age confirmation is missing and clears it to null
     * once it is given.
     */
    private val mutableAgeError = MutableSingleEvent<Int?>()
    val ageError = mutableAgeError

    private val mutableAgePermissionEvent = MutableSingleEvent<Any>()
    val agePermissionEvent = mutableAgePermissionEvent

    private val mutableRegistrationResult = MutableSingleEvent<RegistrationResult>()
    val registrationResult = mutableRegistrationResult

    /**
     * Public and mutable, so the changePassword extension can post on it; login and changePassword
     * both signal success through it.
     */
    val mutableLoginSuccess = MutableSingleEvent<Boolean>()
    val loginSuccess = mutableLoginSuccess

    // Forgot password
    private val mutableResetPasswordSuccess = MutableSingleEvent<Boolean>()
    val resetPasswordSuccess = mutableResetPasswordSuccess

    /**
     * These getters read the saved state on every access and fall back to an empty string or
     * false, so nothing is cached and an unset field reads as empty.
     */
    val currentPassword: String
        get() = savedStateHandle["current_password"] ?: ""

    val newPassword: String
        get() = savedStateHandle["new_password"] ?: ""

    val email: String
        get() = savedStateHandle["email"] ?: ""

    val password: String
        get() = savedStateHandle["password"] ?: ""

    var firstName: String
        get() = savedStateHandle["first_name"] ?: ""
        set(value) { savedStateHandle["first_name"] = value }

    var lastName: String
        get() = savedStateHandle["last_name"] ?: ""
        set(value) { savedStateHandle["last_name"] = value }

    val newsletter: Boolean
        get() = savedStateHandle["newsletter"] ?: false

    val termsConditions: Boolean
        get() = savedStateHandle["terms_conditions"] ?: false

    val ageConfirmation: Boolean
        get() = savedStateHandle["age_permission"] ?: false

    // Every country except the "xx" entry, sorted by name
    val countries = World.getAllCountries().filter { it.alpha2 != "xx" }.sortedBy { it.name }

    val genders: List<Gender> = Gender.values().toList()

    fun setEmail(email: String) {
        savedStateHandle["email"] = email
    }

    /**
     * Tracks the check or uncheck before storing it; register copies the value into preferences
     * only after the backend accepts the registration.
     */
    fun setNewsletter(checked: Boolean) {
        analytics.track(AnalyticsEvent(if (checked) "registration_check_newsletter" else "registration_uncheck_newsletter", 16))

        savedStateHandle["newsletter"] = checked
    }

    fun setTermsConditions(checked: Boolean) {
        analytics.track(AnalyticsEvent(if (checked) "registration_check_terms" else "registration_uncheck_terms", 16))

        savedStateHandle["terms_conditions"] = checked
    }

    fun login() {
        analytics.track(AnalyticsEvent("login_click_login", 16))

        // Both validations run before the list is searched, so both fields get their error set or
        // cleared even when the first fails; a short-circuiting && would leave the password error
        // stale.
        if (!listOf(validateEmail(), validatePassword()).contains(false)) {
            viewModelScope.launch {
                awaitReady()
                // Success closes the login screen; the repository has kept the signed-in user.
                val result = sportIdRepository.login(email, password)
                val token = result.data
                // A refused sign-in (a wrong password) hands the service's error to the screen.
                if (token == null) result.error?.let { mutableErrorEvent.value = it }
                if (token != null) {
                    // The session the app reads (U1_2.f0): the API token as JSON under "token", as register stores it.
                    AppPreferences.defaultPreferences.edit().put("token" to AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().toJson(token.apiToken)).apply()
                    mutableLoginSuccess.value = true
                }
                // Runs on success and failure alike, after any result has been posted.
                markDone()
            }
        }
    }

    /**
     * Checks every field in turn, each setting or clearing its own error and tracking a failure
     * event, then searches one list of the results so all errors show at once; the request runs
     * only if none failed.
     */
    fun register() {
        analytics.track(AnalyticsEvent("registration_click_register", 16))

        val firstNameValid = if (firstName.isEmpty()) {
            mutableFirstNameError.value = R.string.register_first_name_error_required
            analytics.track(AnalyticsEvent("registration_failed_firstname", 16))
            false
        } else {
            mutableFirstNameError.value = null
            true
        }

        val lastNameValid = if (lastName.isEmpty()) {
            mutableLastNameError.value = R.string.register_last_name_error_required
            analytics.track(AnalyticsEvent("registration_failed_lastname", 16))
            false
        } else {
            mutableLastNameError.value = null
            true
        }

        // Unlike the name checks, this one reads the LiveData value, and null and empty both fail
        // it.
        val dateOfBirthValid = if (!dateOfBirth.value.isNullOrEmpty()) {
            mutableDateOfBirthError.value = null
            true
        } else {
            mutableDateOfBirthError.value = R.string.register_date_of_birth_error_required
            analytics.track(AnalyticsEvent("registration_failed_date_of_birth", 16))
            false
        }

        val emailValid = validateEmail()
        val passwordValid = validatePassword()

        val termsValid = if (termsConditions) {
            mutableTermsError.value = null
            true
        } else {
            mutableTermsError.value = R.string.register_terms_and_conditions_error_required
            analytics.track(AnalyticsEvent("registration_failed_terms", 16))
            false
        }

        // The age confirmation is demanded only when isOldEnough is true; a false or null value
        // lets this check pass.
        val ageValid = if (isOldEnough.value == true) {
            if (!ageConfirmation) {
                mutableAgeError.value = 1
                analytics.track(AnalyticsEvent("registration_failed_age", 16))
                false
            } else {
                mutableAgeError.value = null
                true
            }
        } else {
            true
        }

        if (!listOf(firstNameValid, lastNameValid, dateOfBirthValid, emailValid, passwordValid, termsValid, ageValid).contains(false)) {
            viewModelScope.launch {
                awaitReady()

                // The date is stored as day-month-year and sent as year-month-day
                var birthDate = dateOfBirth.value!!
                val parts = birthDate.split("-", limit = 3)
                if (parts.size == 3) {
                    birthDate = "${parts[2]}-${parts[1]}-${parts[0]}"
                }

                // .data is null when the call fails; unlike login, the result's error is not
                // handed on to the screen.
                val token = sportIdRepository.register(
                    email,
                    password,
                    birthDate,
                    gender.value,
                    country.value?.alpha2,
                    firstName,
                    lastName
                ).data

                if (token != null) {
                    // The newsletter choice is persisted only once the backend returns a token.
                    val editor = AppPreferences.defaultPreferences.edit()
                    editor.put("newsletter" to newsletter)
                    editor.apply()

                    val authToken = token.apiToken
                    // A null apiToken yields EmailVerificationRequired with the entered e-mail and
                    // stores no session. A present one is saved as JSON under "token", the key
                    // login writes, before Completed is posted.
                    val result = if (authToken == null) {
                        RegistrationResult.EmailVerificationRequired(email)
                    } else {
                        val tokenEditor = AppPreferences.defaultPreferences.edit()
                        val json = AppPreferences.moshi.adapter(AuthToken::class.java).nullSafe().toJson(authToken)
                        tokenEditor.put("token" to json)
                        tokenEditor.apply()
                        RegistrationResult.Completed
                    }
                    mutableRegistrationResult.value = result
                } else {
                    // A failed registration posts nothing to the screen; only the analytics event
                    // records it, and markDone still runs.
                    analytics.track(AnalyticsEvent("registration_failed_backend", 16))
                }

                markDone()
            }
        }
    }

    /**
     * Only the e-mail is validated; success is posted only when the repository returns data, and a
     * failure posts nothing.
     */
    fun forgotPassword() {
        analytics.track(AnalyticsEvent("forgot_password_click_reset_password", 16))

        if (validateEmail()) {
            viewModelScope.launch {
                awaitReady()
                if (sportIdRepository.resetPassword(email).data != null) {
                    mutableResetPasswordSuccess.value = true
                }
                markDone()
            }
        }
    }

    /**
     * Emptiness is checked before the pattern, so an empty field gets the "required" message
     * rather than "invalid". Each failure falls out of the when to track the event and return
     * false; only the else branch returns true.
     */
    private fun validateEmail(): Boolean {
        when {
            email.isEmpty() -> {
                mutableEmailError.value = R.string.register_email_error_required
            }
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                mutableEmailError.value = R.string.register_email_error_invalid
            }
            else -> {
                mutableEmailError.value = null
                return true
            }
        }

        analytics.track(AnalyticsEvent("registration_failed_email", 16))

        return false
    }

    private fun validatePassword(): Boolean {
        when {
            password.isEmpty() -> {
                mutablePasswordError.value = R.string.register_password_error_required
            }
            // Trimmed length ignores leading and trailing whitespace, so "  abc  " (7 characters,
            // 3 after trimming) fails the 6-character minimum.
            TextUtils.getTrimmedLength(password) < 6 -> {
                mutablePasswordError.value = R.string.register_password_error_min_6_chars
            }
            else -> {
                mutablePasswordError.value = null
                return true
            }
        }

        analytics.track(AnalyticsEvent("registration_failed_password", 16))

        return false
    }
    // The login forms' entry points: the e-mail put in from elsewhere, the password field and
    // the submit with both fields.
    val emailLiveData = MutableLiveData<String>()

    fun setPassword(password: String) {
        savedStateHandle["password"] = password
    }

    /**
     * Writes both values into the saved state first, because login and its validators read email
     * and password from there rather than from arguments.
     */
    fun login2FA(email: CharSequence, password: CharSequence) {
        setEmail(email.toString())
        setPassword(password.toString())
        login()
    }

    // The password screens' submit click (the change-password activity validates and submits
    // on it) and their progress while a request runs.
    @JvmField
    val submitClicked = MutableSingleEvent<Boolean>()
    /**
     * These aliases return the same objects on every read, so observers of otherEvent and
     * submitClicked, or of passwordLoading and isLoading, see the same events.
     */
    val otherEvent get() = submitClicked
    val passwordLoading get() = isLoading

    // The register screens' options, read from the register activity's extras (the Koin view
    // model's saved state holds them): the customization (accent colour, transition animations),
    // whether the linked terms text is shown, whether the birth date replaces the country picker,
    // and the overridden legal urls.
    val style: IndexedIntArray
        get() = savedStateHandle.get<IndexedIntArray>("extra_customization") ?: IndexedIntArray(null, null)

    /**
     * Both flags come from saved-state keys filled from the activity extras; an absent extra reads
     * as false.
     */
    val showTermsText: Boolean
        get() = savedStateHandle["extra_uses_poe_editor"] ?: false

    val birthDateEnabled: Boolean
        get() = savedStateHandle["extra_hide_nationality"] ?: false

    /**
     * Falls back to a pair of nulls when the extra is absent, so callers always get a non-null
     * value.
     */
    val legalUrls: StringPair
        get() = savedStateHandle.get<StringPair>("extra_url_overrides") ?: StringPair(null, null)

    /** The gender field's error (a string resource id), null when there is none. */
    val genderError = MutableLiveData<Int?>()

    /** The picked country, by its index in [countries]; stored as its alpha-2 code. */
    var selectedCountryIndex: Int
        get() = countries.indexOfFirst { it.alpha2 == savedStateHandle.get<String?>("country") }
        set(value) { savedStateHandle["country"] = countries[value].alpha2 }

    /** The picked gender, by its index in [genders]; stored as its name. */
    var selectedGenderIndex: Int
        get() = genders.indexOfFirst { it.name == savedStateHandle.get<String?>("gender") }
        set(value) { savedStateHandle["gender"] = genders[value].name }

    /** The register button's click: validates the form and registers. */
    fun submit() = register()

    /** The register form's values in the saved state, written value first, as the form's listeners do. */
    class FormValues(private val handle: SavedStateHandle) {
        // The argument order is value then key, the reverse of SavedStateHandle's set. The write
        // goes into the handle the view model's getters read, so set("Ann", "first_name") shows up
        // in firstName.
        fun set(value: Any?, key: String) {
            handle[key] = value
        }

        // T is chosen by the caller and not checked here, so reading a key as the wrong type fails
        // only where the value is used.
        operator fun <T> get(key: String): T? = handle[key]
    }

    /**
     * Shares savedStateHandle, so values written here and through the view model's own setters
     * land under the same keys.
     */
    val formValues = FormValues(savedStateHandle)

    /** The register button's state: true while the request runs. */
    val registerState get() = isLoading

    /** The register activity's success signal: the registration result, sent only on success. */
    val registered get() = registrationResult

    // The register activity's toasts, as string resource ids (-1: none): the error and info
    // events carry them.
    val error: androidx.lifecycle.LiveData<Int> = errorEvent.map { it as? Int ?: -1 }
    /**
     * Like error, maps each event through a safe cast: an Int payload passes through, and anything
     * else, such as the repository error object login posts, becomes -1.
     */
    val message: androidx.lifecycle.LiveData<Int> = infoEvent.map { it as? Int ?: -1 }
    /** The app's build configuration (the SportID repository's), as the register activity reads it. */
    val appConfig: app.config.ConfigBridge get() = sportIdRepository.configBridge
}
