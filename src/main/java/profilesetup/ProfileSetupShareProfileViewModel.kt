package profilesetup

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.sync.ProfileRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent

/**
 * The profile setup's share-profile step: the profile's privacy (as the screen's "isPrivate"
 * argument gives it) can be switched, and "yes" makes the profile public; once that is saved the
 * setup goes on to the main screen.
 */
class ProfileSetupShareProfileViewModel(
    handle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
) : BaseViewModel() {

    private var isPrivate: Boolean = handle.get<Boolean>("isPrivate") ?: false

    private val mutableNavigateToMain = SingleLiveEvent<Unit>()
    val navigateToMain: LiveData<Unit> = mutableNavigateToMain

    /** Switches the privacy and saves it. */
    fun changePrivacy() {
        isPrivate = !isPrivate
        val value = isPrivate
        viewModelScope.launch {
            profileRepository.saveSettings(mapOf("is_private" to value))
        }
    }

    /** Saves the profile as public, then asks for the main screen. */
    fun makePublic() {
        isPrivate = false
        viewModelScope.launch {
            profileRepository.saveSettings(mapOf("is_private" to false))
            mutableNavigateToMain.value = Unit
        }
    }
}
