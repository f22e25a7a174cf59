package app.sync

import app.api.WidgetApi
import dao.ShortcutDao as ParticipantCacheDao
import dao.ShortcutDao as StandingDao
import app.theme.ThemeColors

/**
 * Groups the shortcut cache, its database access object and the widget API used by refresh
 * continuations.
 */
class ShortcutRepository(
    val listShortcutsCacheDao: ParticipantCacheDao,
    val shortcutsDao: StandingDao,
    val shortcutApi: WidgetApi
) {

    fun observeCachedShortcuts() = listShortcutsCacheDao.observeCache(ThemeColors.now())

    // The refresh the explore screen calls
    /** Fetches the shortcuts and caches them under event [eventId]. */
    suspend fun refreshShortcuts(eventId: Long) = ShortcutsRefreshContinuation(this, eventId).invoke()
}
