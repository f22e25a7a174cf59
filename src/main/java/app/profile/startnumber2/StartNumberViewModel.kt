package app.profile.startnumber2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.EventProperties
import app.profile.RoleSelectionTracker
import app.sync.ProfileRepository
import app.util.combineLatest
import app.viewmodel.BaseViewModel
import app.network.retry.NetworkErrorHandler
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.shared.data.network.Status

class StartNumberViewModel(
    val profileRepository: ProfileRepository,
    val analytics: RoleSelectionTracker,
) : BaseViewModel() {

    val startNumberInput = MutableLiveData<String?>()
    val startNumberOutput = startNumberInput.distinctUntilChanged()

    val stateInput = MutableLiveData<Any>()
    val state: LiveData<Any> = stateInput

    val loadingInput = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingInput

    val closedInput = MutableLiveData<Boolean>()
    val closed: LiveData<Boolean> = android.support.v4.media.session.b_2.k(closedInput)

    val canConfirm = combineLatest(startNumberInput, stateInput).map {
        // Precedence makes this (number set and idle) or error, so an error state allows
        // confirming even with no number entered.
        it.first != null && it.second is StartNumberStateIdle || it.second is StartNumberError
    }

    fun dismiss() {
        closedInput.value = true
    }

    /**
     * Derives the link state from a loaded profile.
     */
    fun onProfileLoaded(profile: Profile) {
        stateInput.value = when {
            // Checked first, so a linked participant wins over a bare start number; the
            // participant is required non-null here.
            profile.isParticipantOfEvent -> {
                LinkedParticipant(checkNotNull(profile.participant))
            }

            // A saved start number without a matched participant means the number links to nobody.
            profile.eventSettings?.startNumber != null && profile.participant == null -> {
                NoParticipant
            }

            else -> StartNumberStateIdle
        }
    }

    /**
     * Sets the loading state.
     */
    fun setLoading(loading: Boolean) {
        loadingInput.value = loading
    }

    /**
     * Attempts to submit a start number to the backend.
     */
    fun submitStartNumber() {
        viewModelScope.launch {

            // Saving needs an established session, so the launch suspends until one exists.
            awaitSession()

            val result = profileRepository.saveSettings(
                mapOf(
                    "event_settings" to linkedMapOf(
                        "start_number" to startNumberInput.value
                    )
                ),
            )
            when (result.status) {
                Status.SUCCESS -> {
                    val participant = result.data?.participant
                    analytics.tracker.log(
                        AnalyticsEvent("connect_start_number_result_success", EventProperties())
                    )
                    // Linked only when the returned participant's number equals the current input;
                    // a mismatch, or input changed during the request, counts as no participant.
                    if (participant != null && participant.startNumber == startNumberInput.value) {
                        stateInput.value = LinkedParticipant(participant)
                    } else {
                        stateInput.value = NoParticipant
                    }
                }

                Status.ERROR -> {
                    val error = result.error
                    // An error result without an error object changes nothing and logs nothing.
                    if (error != null) {
                        analytics.tracker.log(
                            AnalyticsEvent("connect_start_number_result_failure", EventProperties())
                        )
                        val code = error.code
                        // 409 and 422 are shown as a start number error state
                        if (code != 409 && code != 422) {
                            // Codes other than 409 and 422 go to the shared handler and leave the
                            // state as it was.
                            NetworkErrorHandler.handle(error)
                        } else {
                            stateInput.value = StartNumberError(code)
                        }
                    }
                }
            }

            // Runs after every outcome, including errors.
            awaitSync()
        }
    }
    private var running = 0

    /** A request starts: the sheet shows loading until every started request is done (awaitSync). */
    fun awaitSession() {
        running++
        setLoading(true)
    }

    /** A request ends; loading stops once none is left. */
    fun awaitSync() {
        if (running > 0) running--
        if (running == 0) setLoading(false)
    }

    // The members the start-number sheet reads.
    val analyticsRepository: RoleSelectionTracker get() = analytics
    val isLoading: LiveData<Boolean> get() = loading
    val dismissEvent: LiveData<Boolean> get() = closed
    val startNumber: LiveData<String?> get() = startNumberOutput
    val isConfirmEnabled: LiveData<Boolean> get() = canConfirm

    /** Each start-number error (the sheet shakes its input on it). */
    val error: LiveData<Any> = androidx.lifecycle.MediatorLiveData<Any>().also { errors ->
        errors.addSource(state) { if (it is StartNumberError) errors.value = it }
    }

    fun onStartNumberChanged(text: String) {
        startNumberInput.value = text
    }

    fun onCloseClicked() = dismiss()

    fun onConfirmClicked() = submitStartNumber()

    fun onProfileChanged(profile: Profile?) {
        profile?.let { onProfileLoaded(it) }
    }

    /** Loading of the profile's settings, as the settings form of the start number shows it. */
    val settingsLoading: LiveData<Boolean> get() = loading

    // The members the profile setup's start-number step (ProfileSetupStartNumberFragment) reads.
    private var lookup: kotlinx.coroutines.Job? = null

    /** The number typed on the step: it is the input, and once typing pauses (500 ms) it is sent as the sheet's confirm sends it. */
    val participantNumber: MutableLiveData<String?> = object : MutableLiveData<String?>() {
        override fun setValue(value: String?) {
            super.setValue(value)
            startNumberInput.value = value
            lookup?.cancel()
            if (!value.isNullOrBlank()) lookup = viewModelScope.launch { kotlinx.coroutines.delay(500); submitStartNumber() }
        }
    }
    val isFetching: LiveData<Boolean> get() = loading

    /** The participant the number linked to; any emission moves the setup on. */
    val participantCompetitions: LiveData<Any> = androidx.lifecycle.MediatorLiveData<Any>().also { linked ->
        linked.addSource(state) { if (it is LinkedParticipant) linked.value = it }
    }

    /** The text under the input: a taken (409) or an invalid (422) number; null for none. */
    val startNumberError: LiveData<String?> = state.map { linkState ->
        (linkState as? StartNumberError)?.let {
            appcontext.AppContextHolder.context.getString(
                if (it.code == 409) com.mylaps.eventapp.blackmoressydneyrunningfestival.R.string.profile_setup_start_number_already_claimed_description
                else com.mylaps.eventapp.blackmoressydneyrunningfestival.R.string.profile_setup_start_number_invalid_title
            )
        }
    }

    /** True once the saved number matched no participant: the setup goes on without a link. */
    val finishLoading: LiveData<Boolean> = state.map { it is NoParticipant }

    /** Each rejected number (the input shakes on it). */
    val shakeStartNumber: LiveData<Any> get() = error
}
