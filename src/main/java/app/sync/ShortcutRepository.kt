package app.sync

import app.api.WidgetApi
import app.database.ParticipantCacheDao
import app.database.StandingDao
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

}
