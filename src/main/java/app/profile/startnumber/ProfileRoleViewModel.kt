package app.profile.startnumber

import app.sync.ProfileRepository
import app.sync.SettingsRepository
import app.livedata.SingleLiveEvent
import app.prefs.AppPreferences
import base.BaseViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileRole
import theme.ThemeColors
import app.api.dataOrNull

class ProfileRoleViewModel(
    val profileRepository: ProfileRepository,
    settingsRepository: SettingsRepository,
) : BaseViewModel() {

    var role: ProfileRole = AppPreferences.selectedRole ?: ProfileRole.PARTICIPANT

    private val _progressFlow = MutableLiveData(0)
    val progressState = _progressFlow as LiveData<Int>
    private val _nextEvent = SingleLiveEvent<Unit>()
    val nextEvent = _nextEvent
    private val _skipEvent = SingleLiveEvent<Unit>()
    val skipEvent = _skipEvent
    fun onNextClicked(canSkip: Boolean) {
        if (!canSkip) {
            // A missing progress value counts as 0, so the first step moves progress to 1.
            val n = (progressState.value ?: 0) + 1
            setProgress(n)
        } else {
            // When logged in, the chosen role is saved first and skipping waits for a successful
            // save; logged-out users skip at once without saving.
            if (ThemeColors.isLoggedIn()) {
                viewModelScope.launch {
                    awaitReady()
                    val result = profileRepository.saveSettings(
                        mutableMapOf(
                            "event_settings" to mutableMapOf<String, Any>().apply { put("role", role) },
                        ),
                    )
                    // A failed save emits no skip event, so the user stays on this screen.
                    result.dataOrNull()?.let {
                        _skipEvent.call()
                    }
                    awaitFinished()
                }
            } else {
                _skipEvent.call()
            }
        }
    }

    fun setProgress(progress: Int) {
        // Setting the same value again is ignored so observers are not notified twice.
        if (_progressFlow.value != progress) {
            _progressFlow.value = progress
        }
    }
    /** The notifications step, when it is the wizard's last, is done: the setup is finished. */
    fun completeQuaternaryStep() = goToNextStep(true)

    /** The photo step's upload is done: the setup moves on from it (or ends, where it is the last page). */
    fun completeTertiaryStep() = goToNextStep(onLastPage.value == true)

    // The setup pager's page, as the pager callback (DispatchingPageCallback kind 2) and the
    // page-change result (MultiActionFunction kind 6) set and read it.
    val currentPage = androidx.lifecycle.Y_2<Int?>()

    fun selectPage(position: Int) {
        currentPage.value = position
    }

    private val mutableOnLastPage = MutableLiveData(false)
    val onLastPage: LiveData<Boolean> = mutableOnLastPage

    fun setOnLastPage(isLastPage: Boolean) {
        if (mutableOnLastPage.value != isLastPage) mutableOnLastPage.value = isLastPage
    }

    /**
     * A page's action is done (the GPS and live-tracking steps): on the last page the setup is
     * finished (the next event, as the role step's confirm emits it), on any other the progress
     * moves on to the next page.
     */
    fun goToNextStep(isLastPage: Boolean) {
        if (isLastPage) _nextEvent.call() else setProgress((progressState.value ?: 0) + 1)
    }

    // The streams the setup screen (ProfileSetupFragment) observes: the page to show (the
    // progress), a pin code requested for a private profile, and the setup finished (the next
    // event).
    val state: LiveData<Int> get() = progressState
    val stateEvent = SingleLiveEvent<Boolean>()
    val progressEvent: LiveData<Boolean> = androidx.lifecycle.MediatorLiveData<Boolean>().also { finished ->
        finished.addSource(nextEvent) { finished.value = true }
    }
}
