/*
 * Fetches an event's replay passings in the current language, stores them wrapped in
 * ParticipantPassings under that event id, and returns the same list.
 */
package app.sync

import app.display.ParticipantPassings
import app.locale.Locale

class ParticipantSaveAction(
    private val syncer: LivePassingSyncer,
    private val eventId: Long,
) {

    suspend operator fun invoke(): List<*> {
        val passings = syncer.passingApi.getReplayPassings(eventId, Locale.languageId())
        syncer.participantPassingsDao.insert(
            ParticipantPassings(eventId = eventId, data = passings)
        )
        return passings
    }
}
