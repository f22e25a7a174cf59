package app.sync

import app.api.ContactApi
import dao.ContactInfoDao as ResultDao

class ContactRepository(
    val contactApi: ContactApi,
    val contactInfoDao: ResultDao,
) {
    /**
     * Observes contact info for the event returned by eventId() when this is called.
     */
    fun observeContact() = contactInfoDao.observeForEvent(eventId())
}
