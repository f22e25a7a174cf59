/*
 * Fetches shortcuts with ThemeColors.now(), caches them in a ListShortcutsCache together with
 * eventId, and returns the list; eventId never reaches the API request.
 */
package app.sync

import app.display.ListShortcutsCache
import app.theme.ThemeColors

class ShortcutsRefreshContinuation(
    private val repository: ShortcutRepository,
    private val eventId: Long
) : suspend () -> List<*> {

    override suspend fun invoke(): List<*> {
        val shortcuts = repository.shortcutApi.getShortcuts(ThemeColors.now())
        repository.listShortcutsCacheDao.insert(ListShortcutsCache(eventId, shortcuts))
        return shortcuts
    }
}
