/*
 * Stores timetables, their time slots and the links from chat messages to timetables. It also
 * loads them back per chat message. Each insert, update and delete is handed to a shared adapter
 * inside its own write transaction. For a read, loadByChatMessageUuids first collects the link
 * rows for the given message uuids. Then, per link, it loads the timetable by uuid and, if one
 * exists, its slots. observeByChatMessageUuids wraps that read in LiveData, which re-runs it when
 * any of the three tables changes.
 */
package app.chat.dao

import app.converter.DateConverter
import app.model.TimeSlotEntity
import app.model.Timetable
import com.google.android.gms.internal.measurement.U1_2
import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * Room's implementation of TimetableFullDao, written by hand on the chat database's shared
 * adapters: inserts through MultiEntityInsertAdapter (1 timetable, 2 time slot), deletes and
 * updates through EntityDeleteUpdateAdapter (8/14 timetable, 9/16 time slot); each write runs in
 * its own transaction.
 */
class TimetableFullDao_Impl(private val database: CloseDatabase_Impl) : TimetableFullDao() {
    /**
     * All adapters, including chatMessageLinkInsert further down, are initialised in declaration
     * order when the DAO is constructed, before any method can use them.
     */
    private val timetableInsert = MultiEntityInsertAdapter(database, 1)
    private val timeSlotInsert = MultiEntityInsertAdapter(database, 2)
    private val timetableDelete = EntityDeleteUpdateAdapter(database, 8)
    private val timeSlotDelete = EntityDeleteUpdateAdapter(database, 9)
    private val timetableUpdate = EntityDeleteUpdateAdapter(database, 14)
    private val timeSlotUpdate = EntityDeleteUpdateAdapter(database, 16)

    override fun saveTimetable(timetable: Timetable) = write { timetableInsert.p(timetable) }

    override fun deleteTimetable(timetable: Timetable) = write { timetableDelete.n(timetable) }

    override fun updateTimetable(timetable: Timetable) = write { timetableUpdate.n(timetable) }

    override fun saveTimeSlot(timeSlot: TimeSlotEntity) = write { timeSlotInsert.p(timeSlot) }

    private val chatMessageLinkInsert = MultiEntityInsertAdapter(database, 3)

    override fun saveChatMessageLink(link: app.model.ChatMessageTimetableLink) = write { chatMessageLinkInsert.p(link) }

    override fun deleteTimeSlot(timeSlot: TimeSlotEntity) = write { timeSlotDelete.n(timeSlot) }

    override fun updateTimeSlot(timeSlot: TimeSlotEntity) = write { timeSlotUpdate.n(timeSlot) }

    /**
     * A null uuid is bound as NULL, and in SQL "timetableUuid = NULL" is never true, so a null
     * argument yields an empty list.
     */
    override fun loadTimeSlots(timetableUuid: String?): List<TimeSlotEntity> {
        val query = X2.h_2.a(1, "SELECT * FROM timetable_time_slot WHERE timetableUuid = ?")
        if (timetableUuid == null) query.V(1) else query.n(1, timetableUuid)
        database.b()
        val cursor = com.google.common.reflect.d_2.p0(database, query, false)
        try {
            // Column indexes are looked up once, before the loop, and not per row.
            val uuidIndex = U1_2.b0(cursor, "uuid")
            val timetableUuidIndex = U1_2.b0(cursor, "timetableUuid")
            val beginTimeIndex = U1_2.b0(cursor, "beginTime")
            val endTimeIndex = U1_2.b0(cursor, "endTime")
            val nameIndex = U1_2.b0(cursor, "name")
            val descriptionIndex = U1_2.b0(cursor, "description")
            val countdownToIndex = U1_2.b0(cursor, "countdownTo")
            val sortOrderIndex = U1_2.b0(cursor, "sortOrder")
            val list = ArrayList<TimeSlotEntity>(cursor.count)
            // The list is presized to cursor.count and keeps the rows in the order SQLite returns
            // them.
            while (cursor.moveToNext()) {
                list.add(
                    TimeSlotEntity(
                        if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex),
                        if (cursor.isNull(timetableUuidIndex)) null else cursor.getString(timetableUuidIndex),
                        DateConverter.toDate(if (cursor.isNull(beginTimeIndex)) null else cursor.getLong(beginTimeIndex)),
                        DateConverter.toDate(if (cursor.isNull(endTimeIndex)) null else cursor.getLong(endTimeIndex)),
                        if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex),
                        if (cursor.isNull(descriptionIndex)) null else cursor.getString(descriptionIndex),
                        cursor.getInt(countdownToIndex) != 0,
                        cursor.getInt(sortOrderIndex),
                    )
                )
            }
            return list
        } finally {
            cursor.close()
            query.h()
        }
    }

    /**
     * The Callable is re-run on every change to chat_message_x_timetable, timetable or
     * timetable_time_slot.
     */
    override fun observeByChatMessageUuids(chatMessageUuids: List<String>): androidx.lifecycle.LiveData<*> =
        database.e.b(arrayOf("chat_message_x_timetable", "timetable", "timetable_time_slot"), false, java.util.concurrent.Callable {
            loadByChatMessageUuids(chatMessageUuids)
        })

    /** Each link of [chatMessageUuids] with its timetable (and slots); links whose timetable is not stored get an empty list. */
    private fun loadByChatMessageUuids(chatMessageUuids: List<String>): List<app.model.relation.TimetableRelation> {
        val sql = StringBuilder("SELECT * FROM chat_message_x_timetable WHERE chatMessageUuid IN (")
        chatMessageUuids.indices.forEach { sql.append(if (it == 0) "?" else ",?") }
        sql.append(")")
        val query = X2.h_2.a(chatMessageUuids.size, sql.toString())
        chatMessageUuids.forEachIndexed { i, uuid -> query.n(i + 1, uuid) }
        val links = ArrayList<app.model.ChatMessageTimetableLink>()
        val cursor = com.google.common.reflect.d_2.p0(database, query, false)
        // Every link is read, and the cursor closed, before any timetable is queried, so only one
        // cursor is open at a time.
        try {
            val messageIndex = U1_2.b0(cursor, "chatMessageUuid")
            val timetableIndex = U1_2.b0(cursor, "timetableUuid")
            while (cursor.moveToNext()) {
                links.add(app.model.ChatMessageTimetableLink(cursor.getString(messageIndex), cursor.getString(timetableIndex)))
            }
        } finally {
            cursor.close()
            query.h()
        }
        // Each link with a stored timetable costs two more queries, so 2 such links cost 5 queries
        // in all.
        return links.map { link ->
            val timetable = loadTimetable(link.timetableUuid)
            // The relation gets an empty list when the timetable is missing, or a one-element list
            // holding the timetable and its slots.
            app.model.relation.TimetableRelation(link, if (timetable == null) emptyList() else listOf(relation.ShowRecord().also {
                it.timetable = timetable
                it.timeSlots = loadTimeSlots(link.timetableUuid)
            }))
        }
    }

    private fun loadTimetable(uuid: String?): Timetable? {
        val query = X2.h_2.a(1, "SELECT * FROM timetable WHERE uuid = ?")
        if (uuid == null) query.V(1) else query.n(1, uuid)
        val cursor = com.google.common.reflect.d_2.p0(database, query, false)
        try {
            // Only the first row is read, so a duplicate uuid would yield the first match.
            if (!cursor.moveToFirst()) return null
            fun text(column: String): String? = U1_2.b0(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
            fun flag(column: String): Boolean = cursor.getInt(U1_2.b0(cursor, column)) != 0
            // A negative index or a NULL value both give a null date, so the timetable can still
            // be built without a stored hideWidgetAt.
            val hideIndex = U1_2.b0(cursor, "hideWidgetAt")
            return Timetable(
                text("uuid"), text("beginTimeColor"), text("endTimeColor"), text("nameColor"), text("backgroundColor"),
                text("separatorColor"), text("arrowColor"), text("countdownTimeColor"), text("countdownNameColor"),
                flag("displayEndTimes"), flag("displayDates"),
                DateConverter.toDate(if (hideIndex < 0 || cursor.isNull(hideIndex)) null else cursor.getLong(hideIndex)),
            )
        } finally {
            cursor.close()
            query.h()
        }
    }

    /**
     * Returns whatever the block returns inside the write transaction.
     */
    private fun write(block: () -> Any?) = database.writeTransaction(block)
}
