/*
 * Fetches the current event's contact info, caches it through the dao and returns it.
 */
package app.sync

import nu.veldezo.event_core.data.model.ContactInfo

class ContactInfoSyncLambda(private val repository: ContactRepository) {
    suspend operator fun invoke(): ContactInfo {
        val response = repository.contactApi.getContactInfo(eventId())

        repository.contactInfoDao.save(response)

        return response
    }
}
