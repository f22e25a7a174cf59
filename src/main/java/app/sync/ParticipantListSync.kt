/*
 * Fetches an event's splits for ThemeColors.currentTime(), stores them as ParticipantSplits keyed
 * by event id, and returns them.
 */
package app.sync

import app.config.ThemeColors
import app.display.ParticipantSplits

class ParticipantListSync(private val owner: ParticipantRepository, private val eventId: Long) {

    /**
     * Declared as Any, so callers receive the splits untyped and must cast them.
     */
    suspend fun run(): Any {
        owner.run {
            val splits =
                participantApi.getSplits(eventId, ThemeColors.currentTime())
            participantDao.insert(ParticipantSplits(eventId, splits))
            return splits
        }
    }

}
