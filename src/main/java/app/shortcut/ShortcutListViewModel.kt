package app.shortcut

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.safeApiCall
import app.display.ListShortcutsCache
import app.sync.ShortcutRepository
import base.BaseViewModel
import theme.ThemeColors

/**
 * The shortcut list: the cached shortcuts of the current event, refreshed from the server once
 * the screen observes them.
 */
class ShortcutListViewModel(
    val shortcutRepository: ShortcutRepository,
    val analytics: ShortcutEventSender,
) : BaseViewModel() {

    /** The cached list of the current event (FragmentObserver kind 28 hands its items to the adapter). */
    val state: LiveData<ListShortcutsCache?> = shortcutRepository.observeCachedShortcuts()

    /** One refresh of the list; its result (a call result, failed or not) ends the loading. */
    val shortcuts: LiveData<Any?> = liveData {
        emit(safeApiCall { shortcutRepository.refreshShortcuts(ThemeColors.currentEventId()) })
    }
}
