/*
 * Loads all publisher rows as Publisher objects and inserts, updates or deletes one publisher at a
 * time through the shared adapters. The read resolves the four column indices once, then maps each
 * row, keeping uuid, name and privacyUrl null where the column is null. Each write passes a single
 * adapter call to write.
 */
package app.chat.dao

import app.model.Publisher
import com.google.android.gms.internal.measurement.U1_2
import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * Data access for publisher rows: the shared insert adapter (kind 22) and the shared write adapter
 * (15 update, 13 delete by id). Each write runs in its own transaction.
 */
class PublisherDao(val database: CloseDatabase_Impl) {
    val insertAdapter = MultiEntityInsertAdapter(database, 22)
    /**
     * Update and delete are both EntityWriteAdapter instances, told apart only by their kind
     * number.
     */
    val updateAdapter = EntityWriteAdapter(database, 15)
    val deleteAdapter = EntityWriteAdapter(database, 13)

    /** Every stored publisher, in the order SQLite yields them. */
    fun getAllPublishers(): List<Publisher> {
        val query = X2.h_2.a(0, "SELECT * FROM publisher")
        database.b()
        val cursor = com.google.common.reflect.d_2.p0(database, query, false)
        try {
            val idIndex = U1_2.b0(cursor, "id")
            val uuidIndex = U1_2.b0(cursor, "uuid")
            val nameIndex = U1_2.b0(cursor, "name")
            val privacyUrlIndex = U1_2.b0(cursor, "privacyUrl")
            // An empty table leaves the loop at once and returns an empty list.
            val list = ArrayList<Publisher>(cursor.count)
            while (cursor.moveToNext()) {
                list.add(
                    Publisher(
                        cursor.getLong(idIndex),
                        if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex),
                        if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                        if (cursor.isNull(privacyUrlIndex)) null else cursor.getString(privacyUrlIndex),
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            // query.h() follows cursor.close() and runs whether the loop finished or threw.
            query.h()
        }
    }

    fun insertPublisher(publisher: Publisher) = write { insertAdapter.p(publisher) }

    fun updatePublisher(publisher: Publisher) = write { updateAdapter.n(publisher) }

    fun deletePublisher(publisher: Publisher) = write { deleteAdapter.n(publisher) }

    /**
     * p is reached only when block returns normally; l runs in every case, after p or after the
     * exception.
     */
    private fun write(block: () -> Any?) {
        database.b()
        database.c()
        try {
            block()
            database.p()
        } finally {
            database.l()
        }
    }
}
