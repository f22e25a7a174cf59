package app.settings

import android.support.v4.media.session.b_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.s0_2
import app.base.BaseViewModel
import app.config.EventConfig
import app.livedata.LiveEvent as EventChannel
import app.profile.RoleSelectionTracker
import app.ranking.ResultMapper
import app.sync.ProfileRepository
import app.sync.SettingsRepository
import app.util.combineLatest
import network.Resource

/**
 * Exposes profile and settings data merged from two repositories, plus a loading state and an
 * event channel.
 */
class SettingsViewModel(
    val profileRepository: ProfileRepository,
    val settingsRepository: SettingsRepository,
    val logger: RoleSelectionTracker?
) : BaseViewModel() {

    companion object {
        // Re-emits the current values when the result carries no error
        @JvmStatic
        fun refreshIfNoResult(viewModel: SettingsViewModel, result: Resource<*>) {
            // Setting each mediator to its own current value forces observers to redraw after a
            // successful save without new data arriving.
            if (result.error == null) {
                viewModel.profileLiveData.k(viewModel.profileLiveData.d())
                viewModel.settingsLiveData.k(viewModel.settingsLiveData.d())
            }
        }
    }

    /**
     * Each mediator forwards every emission of its source unchanged.
     */
    val profileLiveData = X_2<Any?>().also { mediator ->
        mediator.l(profileRepository.observeProfile()) { mediator.k(it) }
    }

    val settingsLiveData = X_2<Any?>().also { mediator ->
        mediator.l(
            settingsRepository.anonymousSettingsDao.observeAnonymousSettings(EventConfig.currentEventId())
        ) { mediator.k(it) }
    }

    /**
     * Combined values pass through ResultMapper and b_2.v with a 200 ms argument before reaching
     * observers.
     */
    val combinedSettings = b_2.v(
        s0_2.n(combineLatest(profileLiveData, settingsLiveData), ResultMapper(this)),
        s0_2.l(this),
        200L
    )

    val mutableState = Y_2<Boolean>()
    val state: Y_2<Boolean> = mutableState

    /**
     * Events are exposed through the same channel instance, not a copy.
     */
    val _events = EventChannel(3)
    val events = _events
    /** The analytics the settings screens log to, under the name they read it by. */
    val analytics: RoleSelectionTracker get() = logger!!
    /** The settings list (combinedSettings, built by ResultMapper) as the screen's adapter takes it. */
    @Suppress("UNCHECKED_CAST")
    val entries: androidx.lifecycle.LiveData<List<app.display.ListItem>> = s0_2.n(combinedSettings) { it as List<app.display.ListItem> }
    /** Emits once the profile and the event's settings are combined (the screen hides its loader). */
    val combinedState: androidx.lifecycle.LiveData<*> get() = combinedSettings
    /** The screen's one-off events (the events channel). */
    val eventFlow get() = events
    /** The tapped settings entries, each delivered once (the screen's entry handler, app.settings.SettingsFragmentHandler, acts on them). */
    val entryClicks = app.livedata.MutableSingleEvent<nu.veldezo.event_core.data.model.SettingsButtonAction>()

    fun onEntryClick(entry: nu.veldezo.event_core.data.model.SettingsButtonAction) {
        entryClicks.value = entry
    }
}
/** The current value of a live data, under the name the settings handler (SettingsFragmentHandler) reads it by. */
fun <T> androidx.lifecycle.LiveData<T>.currentValue(): T? = value

/** postValue under the name the settings handler (SettingsFragmentHandler) calls. */
fun <T> androidx.lifecycle.MutableLiveData<T>.post(value: T) = postValue(value)
