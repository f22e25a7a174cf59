/*
 * Brings the stored publishers in line with a new list by id. Stored ids are updated only when the
 * publisher differs, and new ids are inserted. Stored publishers that match no incoming id are
 * deleted, so an empty list clears all of them.
 */
package app.chat.sync

import app.chat.dao.PublisherDao
import app.model.Publisher

class PublisherSynchronizer(
  val publisherDao: PublisherDao,
) {
  fun syncPublishers(newPublishers: List<Publisher>) {
    val publishers = publisherDao.getAllPublishers().associateBy { it.id }
    val mutablePublishers = publishers as MutableMap<Long, Publisher>
    for (publisher in newPublishers) {
      val existingPublisher = mutablePublishers[publisher.id]
      if (existingPublisher != null) {
        // Removing the match leaves only the stored publishers that no incoming one claimed; if
        // the new list repeats an id, its second copy is inserted again.
        mutablePublishers.remove(existingPublisher.id)
      }
      if (existingPublisher != null) {
        // Uses equals, so an unchanged publisher causes no write.
        if (existingPublisher != publisher) {
          publisherDao.updatePublisher(publisher)
        }
      } else {
        publisherDao.insertPublisher(publisher)
      }
    }
    // Stored publishers that are no longer in the new list are removed.
    if (mutablePublishers.isNotEmpty()) {
      for (user in mutablePublishers.values) {
        publisherDao.deletePublisher(user)
      }
    }
  }
}
