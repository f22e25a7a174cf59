/*
 * Brings the stored event type translations into line with a new list, matching them by uuid and
 * locale. A new entry is inserted when nothing is stored under its key. It is updated when it
 * differs from the stored entry and left alone when equal. Stored entries with no new counterpart
 * are deleted.
 */
package app.chat.sync

import app.chat.dao.EventTypeTranslationDao
import app.model.EventTypeTranslationEntity
import com.garnoro.close.model.transfer.EventTypeTranslationKey

class EventTypeTranslationRepository(private val eventTypeDao: EventTypeTranslationDao) {
    fun syncEventTypeTranslations(newEventTypeTranslations: List<EventTypeTranslationEntity>) {
        // associateBy keeps only the last entry for a repeated uuid/locale key, so earlier
        // duplicates are neither inserted nor compared.
        val mapOf = newEventTypeTranslations.associateBy {
            EventTypeTranslationKey(it.uuid, it.locale)
        }
        val modifiedEventTypes = mutableMapOf<EventTypeTranslationKey, EventTypeTranslationEntity>().apply {
            putAll(
                eventTypeDao.findAllEventTypes().associateBy {
                    EventTypeTranslationKey(it.uuid, it.locale)
                }
            )
        }

        var hasModifications = false
        mapOf.entries.forEach { (key, value) ->
            modifiedEventTypes[key].also {
                // Removing each matched key leaves only the unmatched stored rows, which the block
                // below deletes; e.g. stored {A, B} and new {A} leaves {B}.
                modifiedEventTypes.remove(key)

                if (it == null) {
                    eventTypeDao.insertEventTypeTranslation(value)
                    hasModifications = true
                } else if (!it.equals(value)) {
                    // Copying localDbId points the update at the stored row's id.
                    value.localDbId = it.localDbId
                    eventTypeDao.updateEventTypeTranslation(value)
                    hasModifications = true
                }
            }
        }

        // Stored translations that were not matched by a new one are removed
        if (modifiedEventTypes.isNotEmpty()) {
            hasModifications = true
            modifiedEventTypes
                .values
                .forEach(eventTypeDao::deleteEventTypeTranslation)
        }

        if (hasModifications) {
            val translationTexts = newEventTypeTranslations.map { value ->
                EventTypeTranslationKey(value.uuid, value.locale) to value.eventText
            }.associate { (key, value) -> key to value }
        }
    }
}
