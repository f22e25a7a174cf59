package app.profile3

import android.support.v4.media.session.b_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.callbacks.DispatchLambda
import app.profile.RoleSelectionTracker
import app.sync.ProfileRepository
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.shared.data.model.Gender
import kotlinx.coroutines.launch

/**
 * preferences may be null, so any use of it has to handle absence.
 */
class ProfileViewModel(
    val profileRepository: ProfileRepository,
    val preferences: RoleSelectionTracker?
) : BaseViewModel() {

    val firstName = Y_2<String>()
    private val _firstNameError = Y_2<String>()
    val firstNameError: Y_2<String> = _firstNameError

    val lastName = Y_2<String>()
    private val _lastNameError = Y_2<String>()
    val lastNameError: Y_2<String> = _lastNameError

    private val _birthday = Y_2<String>()
    val birthday: Y_2<String> = _birthday
    /**
     * Derived from birthday, so it tracks every birthday change without being set directly.
     */
    val birthdayText = s0_2.n(birthday, DispatchLambda(2))

    private val _height = Y_2<Int>()
    val height: Y_2<Int> = _height

    val email = Y_2<String>()
    private val _emailError = Y_2<String>()
    val emailError: Y_2<String> = _emailError

    val oldPassword = Y_2<String>()
    private val _oldPasswordError = Y_2<String>()
    val oldPasswordError: Y_2<String> = _oldPasswordError

    val newPassword = Y_2<String>()
    private val _newPasswordError = Y_2<String>()
    val newPasswordError: Y_2<String> = _newPasswordError

    private val _country = Y_2<String>()
    val country: Y_2<String> = _country

    private val _genders = Y_2<List<Gender>>()
    val genders: Y_2<List<Gender>> = _genders

    private val _gender = Y_2<Gender>()
    val gender: Y_2<Gender> = _gender

    private val _roles = Y_2<List<ProfileRole>>()
    val roles: Y_2<List<ProfileRole>> = _roles

    private val _role = Y_2<ProfileRole>()
    val role: Y_2<ProfileRole> = _role

    /**
     * This value is never assigned to a field, so no observer can see it.
     */
    init {
        // Created but never stored
        Y_2("")
    }

    /**
     * Set to true only when a save returns a Profile; the name and role saves set it to false
     * first, so a failed one of theirs leaves it false.
     */
    val saveSuccess = Y_2<Boolean>()
    val saveSuccessText = b_2.k(saveSuccess)

    // The members the e-mail, gender and date-of-birth screens of the edit-profile graph read.
    /** The signed-in profile; null until it is loaded. */
    val profileLive: androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Profile?> = profileRepository.observeProfile()
    /** The profile's e-mail, which the e-mail screen's field starts from (the typed one is [email]). */
    val emailLive: androidx.lifecycle.LiveData<String?> = profileLive.map { it?.email }

    fun setEmail(value: String) {
        email.value = value
    }

    /** The date of birth picked on the date screen. */
    val birthDate = androidx.lifecycle.MutableLiveData<java.time.LocalDate?>()
    val birthDateLive: androidx.lifecycle.LiveData<java.time.LocalDate?> get() = birthDate

    /** The chosen gender and role by their keys, as the screens show them under their fields. */
    val genderText: androidx.lifecycle.LiveData<String?> = gender.map { it?.key }
    val roleLive: androidx.lifecycle.LiveData<String?> = role.map { it?.name }

    /** The gender field's error (a string resource); null clears it. */
    val genderError = Y_2<Int?>()

    // The members the country screen of the edit-profile graph reads (its observers take the
    // loading flag, the chosen country and the field error under these names).
    /** The country picked on the country screen; null until one is. */
    val countryLive = Y_2<country.Country?>()
    /** The country field's error (a string resource); null clears it. */
    val countryError = Y_2<Int?>()
    val profileState: androidx.lifecycle.LiveData<Boolean> get() = isLoading
    val countryState: Y_2<country.Country?> get() = countryLive
    val savingState: Y_2<Int?> get() = countryError
    val birthdayLive: Y_2<country.Country?> get() = countryLive
    val heightSource: Y_2<Int?> get() = countryError
    /** Set true once a save returns the profile (the screen closes on it). */
    val saveEvents: androidx.lifecycle.LiveData<Boolean> get() = saveSuccess

    fun selectCountry(country: country.Country) {
        countryLive.value = country
    }


    // The name, password and role forms of the edit-profile graph.
    val password: Y_2<String> get() = newPassword
    val passwordConfirm = Y_2<String>()

    /** One-off events of the forms: true once a save went through, or a message (string resource) to show. */
    val events = app.livedata.MutableSingleEvent<Any>()

    /** Fires once the date-of-birth, e-mail or gender screen's save went through (ActionDispatcher 15-17 close it). */
    val savedEvent = app.livedata.MutableSingleEvent<Boolean>()

    /** Fires once the role form's save went through (the form closes on it). */
    val roleEvent = app.livedata.MutableSingleEvent<Boolean>()

    /** The analytics the forms log their views to. */
    val analytics: RoleSelectionTracker get() = preferences!!

    /** A save starts: loading shows until the profile is fetched again (refreshProfile). */
    suspend fun loadProfileIfNeeded() {
        startLoading()
    }

    /** Fetches the saved profile again and stores it, so the forms and the profile show the new values. */
    suspend fun refreshProfile() {
        try {
            profileRepository.getProfile(true)
        } finally {
            stopLoading()
        }
    }

    /** The forms start from the signed-in profile's name and role. */
    fun setProfile(profile: nu.veldezo.event_core.data.model.Profile?) {
        profile ?: return
        if (firstName.value == null) firstName.value = profile.firstName
        if (lastName.value == null) lastName.value = profile.lastName
        profile.eventSettings?.role?.let { if (role.value == null) _role.value = it }
    }

    fun selectRole(value: ProfileRole) {
        _role.value = value
    }

    /** Saves the first and last name (both must be filled in). */
    fun saveName() {
        if (firstName.value.isNullOrBlank() || lastName.value.isNullOrBlank()) {
            events.value = R.string.register_first_name_error_required
            return
        }
        viewModelScope.launch {
            saveSuccess.value = false
            updateName()
            if (saveSuccess.value == true) events.value = true
        }
    }

    /** Saves the new password once both entries are the same. */
    fun savePassword() {
        val value = password.value
        if (value.isNullOrEmpty() || value != passwordConfirm.value) {
            events.value = R.string.error_password_mismatch
            return
        }
        viewModelScope.launch {
            loadProfileIfNeeded()
            if (profileRepository.saveSettings(mapOf("password" to value)).data != null) {
                saveSuccess.value = true
                events.value = true
            }
            refreshProfile()
        }
    }

    /** Saves the chosen role. */
    fun saveRole() {
        viewModelScope.launch {
            saveSuccess.value = false
            updateRole()
            if (saveSuccess.value == true) roleEvent.value = true
        }
    }

    /** Removes the profile on the server (the edit-profile screen's confirmed "remove account"); the local one goes once that succeeded. */
    fun removeProfile() {
        viewModelScope.launch {
            startLoading()
            try {
                if (app.api.safeApiCall { profileRepository.profileApi.deleteProfile() }.status == nu.veldezo.shared.data.network.Status.SUCCESS) profileRepository.clearProfiles()
            } finally {
                stopLoading()
            }
        }
    }
}
