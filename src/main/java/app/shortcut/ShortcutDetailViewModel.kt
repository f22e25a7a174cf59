package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import app.api.dataOrNull
import app.api.safeApiCall
import app.profile.RoleSelectionTracker
import app.sync.ShortcutRepository
import base.BaseViewModel
import nu.veldezo.event_core.data.model.Shortcut
import theme.ThemeColors

/**
 * One custom info shortcut (argument "id", as RaceRankingDestination passes it), loaded from the
 * server for the current event.
 */
class ShortcutDetailViewModel(
    handle: SavedStateHandle,
    val shortcutRepository: ShortcutRepository,
    val tracker: RoleSelectionTracker,
) : BaseViewModel() {

    val shortcutId: Long = handle.get<Long>("id") ?: -1L

    /** The shortcut, or null when it could not be loaded (FragmentObserver kind 27 shows it). */
    val data: LiveData<Shortcut?> = liveData {
        emit(
            safeApiCall {
                shortcutRepository.shortcutApi.getShortcut(shortcutId, ThemeColors.currentEventId())
            }.dataOrNull()
        )
    }

    /** The loaded shortcut's title, once (ActionDispatcher kind 22 logs the view with it). */
    val shortcut: LiveData<String> = MediatorLiveData<String>().apply {
        addSource(data) { loaded -> if (loaded != null) value = loaded.name }
    }
}
