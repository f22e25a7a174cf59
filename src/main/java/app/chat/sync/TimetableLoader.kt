/*
 * Upserts one timetable and makes sure a link row ties it to a chat message. It first reads the
 * stored timetable with the given uuid inside a transaction and builds a ShowRecord from the first
 * matching row, with its entries collection. No stored row means the given record is inserted; a
 * stored record that is not equal to the given one is replaced by an update. It then checks
 * chat_message_x_timetable for a row with this message uuid and timetable uuid and inserts one
 * only when none exists.
 */
package app.chat.sync

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.chat.ShowRecord
import app.chat.dao.TimetableFullDao
import app.model.ChatMessageTimetableLink
import app.model.Timetable
import app.converter.DateConverter
import com.google.android.gms.internal.measurement.U1_2
import java.util.ArrayList
import java.util.Date

class TimetableLoader(
    private val showRef: ShowRecord,
    private val database: TimetableRepository,
    private val chatMessageUuid: String?
) {

    fun run() {
        val showUuid: String? = showRef.timetable.uuid
        val timetableFullDao: TimetableFullDao = this@TimetableLoader.database.timetableDao
        val _db: RoomDatabase = timetableFullDao.db
        val _internalQuery = "SELECT * FROM timetable WHERE uuid = ?"
        // A single bind slot. A null uuid binds SQL NULL, and "uuid = NULL" matches no row, so a
        // timetable without a uuid always takes the insert path below.
        val _roomSQLiteQuery: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_internalQuery, 1)
        val _argIndex = 1
        if (showUuid == null) {
            _roomSQLiteQuery.bindNull(_argIndex)
        } else {
            _roomSQLiteQuery.bindString(_argIndex, showUuid)
        }
        _db.assertNotSuspendingTransaction()
        // The read runs in a transaction that is marked successful only after the record has been
        // built; an exception while reading leaves it unmarked when endTransaction runs.
        _db.beginTransaction()

        val result: ShowRecord? = try {
            val _cursor: Cursor = com.google.common.reflect.d_2.p0(_db, _roomSQLiteQuery, true)
            try {
                val _cursorIndexOfUuid: Int = U1_2.b0(_cursor, "uuid")
                val _cursorIndexOfBeginTimeColor: Int = U1_2.b0(_cursor, "beginTimeColor")
                val _cursorIndexOfEndTimeColor: Int = U1_2.b0(_cursor, "endTimeColor")
                val _cursorIndexOfNameColor: Int = U1_2.b0(_cursor, "nameColor")
                val _cursorIndexOfBackgroundColor: Int = U1_2.b0(_cursor, "backgroundColor")
                val _cursorIndexOfSeparatorColor: Int = U1_2.b0(_cursor, "separatorColor")
                val _cursorIndexOfArrowColor: Int = U1_2.b0(_cursor, "arrowColor")
                val _cursorIndexOfCountdownTimeColor: Int = U1_2.b0(_cursor, "countdownTimeColor")
                val _cursorIndexOfCountdownNameColor: Int = U1_2.b0(_cursor, "countdownNameColor")
                val _cursorIndexOfDisplayEndTimes: Int = U1_2.b0(_cursor, "displayEndTimes")
                val _cursorIndexOfDisplayDates: Int = U1_2.b0(_cursor, "displayDates")
                val _cursorIndexOfHideWidgetAt: Int = U1_2.b0(_cursor, "hideWidgetAt")

                // Collect every timetable uuid so the related rows can be loaded in one pass
                val _collectionItems = ArrayMap<String, ArrayList<Any>>()
                // First pass: one empty list per distinct non-null uuid. Repeated uuids keep the
                // first list, and null uuids are skipped.
                while (_cursor.moveToNext()) {
                    val _tmpKey: String?
                    if (_cursor.isNull(_cursorIndexOfUuid)) {
                        _tmpKey = null
                    } else {
                        _tmpKey = _cursor.getString(_cursorIndexOfUuid)
                    }
                    if (_tmpKey != null && !_collectionItems.containsKey(_tmpKey)) {
                        _collectionItems.put(_tmpKey, ArrayList())
                    }
                }
                // The cursor is rewound before the map is handed to fetchTimetableEntries. The
                // lists read from the map below are whatever that call leaves in them.
                _cursor.moveToPosition(-1)
                timetableFullDao.fetchTimetableEntries(_collectionItems)

                // Only the first row becomes the result; an empty cursor gives null.
                val _result: ShowRecord? = if (_cursor.moveToFirst()) {
                    val _tmpUuid: String? =
                        if (_cursor.isNull(_cursorIndexOfUuid)) null else _cursor.getString(_cursorIndexOfUuid)
                    val _tmpBeginTimeColor: String? =
                        if (_cursor.isNull(_cursorIndexOfBeginTimeColor)) null else _cursor.getString(_cursorIndexOfBeginTimeColor)
                    val _tmpEndTimeColor: String? =
                        if (_cursor.isNull(_cursorIndexOfEndTimeColor)) null else _cursor.getString(_cursorIndexOfEndTimeColor)
                    val _tmpNameColor: String? =
                        if (_cursor.isNull(_cursorIndexOfNameColor)) null else _cursor.getString(_cursorIndexOfNameColor)
                    val _tmpBackgroundColor: String? =
                        if (_cursor.isNull(_cursorIndexOfBackgroundColor)) null else _cursor.getString(_cursorIndexOfBackgroundColor)
                    val _tmpSeparatorColor: String? =
                        if (_cursor.isNull(_cursorIndexOfSeparatorColor)) null else _cursor.getString(_cursorIndexOfSeparatorColor)
                    val _tmpArrowColor: String? =
                        if (_cursor.isNull(_cursorIndexOfArrowColor)) null else _cursor.getString(_cursorIndexOfArrowColor)
                    val _tmpCountdownTimeColor: String? =
                        if (_cursor.isNull(_cursorIndexOfCountdownTimeColor)) null else _cursor.getString(_cursorIndexOfCountdownTimeColor)
                    val _tmpCountdownNameColor: String? =
                        if (_cursor.isNull(_cursorIndexOfCountdownNameColor)) null else _cursor.getString(_cursorIndexOfCountdownNameColor)
                    // The flag columns are stored as integers: 0 reads as false, and any other
                    // value, such as 1 or -1, reads as true.
                    val _tmpDisplayEndTimes: Boolean = _cursor.getInt(_cursorIndexOfDisplayEndTimes) != 0
                    val _tmpDisplayDates: Boolean = _cursor.getInt(_cursorIndexOfDisplayDates) != 0
                    // A NULL column passes null to DateConverter.toDate; otherwise the stored long
                    // is converted.
                    val _tmpHideWidgetAt: Date? = DateConverter.toDate(
                        if (_cursor.isNull(_cursorIndexOfHideWidgetAt)) null else _cursor.getLong(_cursorIndexOfHideWidgetAt)
                    )
                    val _tmpTimetable: Timetable = Timetable(
                        _tmpUuid,
                        _tmpBeginTimeColor,
                        _tmpEndTimeColor,
                        _tmpNameColor,
                        _tmpBackgroundColor,
                        _tmpSeparatorColor,
                        _tmpArrowColor,
                        _tmpCountdownTimeColor,
                        _tmpCountdownNameColor,
                        _tmpDisplayEndTimes,
                        _tmpDisplayDates,
                        _tmpHideWidgetAt
                    )
                    val _tmpKey: String? =
                        if (_cursor.isNull(_cursorIndexOfUuid)) null else _cursor.getString(_cursorIndexOfUuid)
                    // The !! holds because the first pass added a list for every non-null uuid. A
                    // null uuid gets a new empty list instead.
                    val _tmpTimetableCollection: ArrayList<Any> =
                        if (_tmpKey != null) _collectionItems.get(_tmpKey)!! else ArrayList()

                    ShowRecord().also {
                        it.timetable = _tmpTimetable
                        it.entries = _tmpTimetableCollection
                    }
                } else {

                    null
                }
                _db.setTransactionSuccessful()
                _result
            } finally {
                // The cursor and query are released even when building the record throws; the
                // transaction is ended afterwards by the outer finally.
                _cursor.close()
                _roomSQLiteQuery.release()
            }
        } finally {
            _db.endTransaction()
        }

        when {
            result != null -> {
                when {
                    (result != this@TimetableLoader.showRef) -> {
                        val _updateDb: RoomDatabase = timetableFullDao.db
                        _updateDb.beginTransaction()
                        try {
                            timetableFullDao.updateTimetable(this@TimetableLoader.showRef)
                            _updateDb.setTransactionSuccessful()
                        } finally {
                            _updateDb.endTransaction()
                        }
                    }
                }
            }

            else -> {
                val _insertDb: RoomDatabase = timetableFullDao.db
                _insertDb.beginTransaction()
                try {
                    // Reached when no row matched, including when the uuid is null.
                    timetableFullDao.insertTimetable(this@TimetableLoader.showRef)
                    _insertDb.setTransactionSuccessful()
                } finally {
                    _insertDb.endTransaction()
                }
            }
        }

        val _linkDb: RoomDatabase = timetableFullDao.db
        val _linkQuery: RoomSQLiteQuery = RoomSQLiteQuery.acquire(
            "SELECT * FROM chat_message_x_timetable WHERE chatMessageUuid = ? AND timetableUuid = ?",
            2
        )
        val messageUuid = this@TimetableLoader.chatMessageUuid
        // The message uuid is bound first and the timetable uuid second, following the order of
        // the placeholders in the query.
        if (messageUuid == null) {
            _linkQuery.bindNull(1)
        } else {
            _linkQuery.bindString(1, messageUuid)
        }
        if (showUuid == null) {
            _linkQuery.bindNull(2)
        } else {
            _linkQuery.bindString(2, showUuid)
        }
        _linkDb.assertNotSuspendingTransaction()
        // This lookup runs outside any transaction, separately from the timetable write above.
        val _linkCursor: Cursor = com.google.common.reflect.d_2.p0(_linkDb, _linkQuery, false)
        val timetableChatMessageLink: ChatMessageTimetableLink? = try {
            val _cursorIndexOfChatMessageUuid: Int = U1_2.b0(_linkCursor, "chatMessageUuid")
            val _cursorIndexOfTimetableUuid: Int = U1_2.b0(_linkCursor, "timetableUuid")
            // Only the first matching row matters; finding one is enough to skip the insert.
            if (_linkCursor.moveToFirst()) {
                val _tmpChatMessageUuid: String? =
                    if (_linkCursor.isNull(_cursorIndexOfChatMessageUuid)) null else _linkCursor.getString(_cursorIndexOfChatMessageUuid)
                val _tmpTimetableUuid: String? =
                    if (_linkCursor.isNull(_cursorIndexOfTimetableUuid)) null else _linkCursor.getString(_cursorIndexOfTimetableUuid)
                ChatMessageTimetableLink(
                    chatMessageUuid = _tmpChatMessageUuid,
                    timetableUuid = _tmpTimetableUuid
                )
            } else {
                null
            }
        } finally {
            _linkCursor.close()
            _linkQuery.release()
        }

        when {
            (timetableChatMessageLink == null) -> {
                // The link is built from this loader's message uuid and the timetable's uuid, even
                // when either is null.
                val _element: ChatMessageTimetableLink = ChatMessageTimetableLink(
                    chatMessageUuid = this@TimetableLoader.chatMessageUuid,
                    timetableUuid = showUuid
                )
                _linkDb.assertNotSuspendingTransaction()
                _linkDb.beginTransaction()
                try {
                    timetableFullDao.linkInsertionAdapter.p(_element)
                    _linkDb.setTransactionSuccessful()
                } finally {
                    _linkDb.endTransaction()
                }
            }
        }
    }

}
