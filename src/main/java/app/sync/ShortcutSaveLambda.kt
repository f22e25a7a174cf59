/*
 * Fetches the shortcut for the given id and the current event, caches it through the dao and
 * returns it.
 */
package app.sync

import nu.veldezo.event_core.data.model.Shortcut

class ShortcutSaveLambda(private val repository: ShortcutRepository, private val eventId: Long) {
    suspend operator fun invoke(): Shortcut {
        val response = repository.shortcutApi.getShortcut(eventId, eventId())

        repository.shortcutsDao.save(response)

        return response
    }
}
