package app.sync

import app.api.ContactApi
import dao.ContactInfoDao as ResultDao
import nu.veldezo.event_core.data.model.ContactInfo

class ContactRepository(
    val contactApi: ContactApi,
    val contactInfoDao: ResultDao,
) {
    /**
     * Observes contact info for the event returned by eventId() when this is called.
     */
    fun observeContact() = contactInfoDao.observeForEvent(eventId())

    /** Loads the event's contact details and stores them. */
    suspend fun refresh(): ContactInfo = ContactInfoSyncLambda(this).invoke()
}
