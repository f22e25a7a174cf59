package app.profile3

import android.support.v4.media.session.b_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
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
     * Set to true only when a save returns a Profile; failures leave it unchanged.
     */
    val saveSuccess = Y_2<Boolean>()
    val saveSuccessText = b_2.k(saveSuccess)

    // P8: the members the e-mail, gender and date-of-birth screens of the edit-profile graph read.
    /** The signed-in profile; null until it is loaded. */
    val profileLive: androidx.lifecycle.LiveData<nu.veldezo.event_core.data.model.Profile?> = profileRepository.observeProfile()
    val emailLive: androidx.lifecycle.LiveData<String> get() = email

    fun setEmail(value: String) {
        email.value = value
    }

    /** The date of birth picked on the date screen. */
    val birthDate = androidx.lifecycle.MutableLiveData<java.time.LocalDate?>()
    val birthDateLive: androidx.lifecycle.LiveData<java.time.LocalDate?> get() = birthDate

    /** The chosen gender and role by their keys, as the screens show them under their fields. */
    val genderText: androidx.lifecycle.LiveData<String?> = gender.map { it?.key }
    val roleLive: androidx.lifecycle.LiveData<String?> = role.map { it?.name }

    /**
     * Saves the e-mail, gender and date of birth held here (the ones set) in one request; a save
     * that returns the profile sets saveSuccess.
     */
    fun saveProfile() {
        val settings = mutableMapOf<String, Any>()
        email.value?.let { settings["email"] = it }
        gender.value?.let { settings["gender"] = it.key }
        birthDate.value?.let { settings["date_of_birth"] = it.format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd")) }
        viewModelScope.launch {
            startLoading()
            try {
                if (profileRepository.saveSettings(settings).data != null) saveSuccess.value = true
            } finally {
                stopLoading()
            }
        }
    }
}
