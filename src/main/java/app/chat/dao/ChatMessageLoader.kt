/*
 * Maps the rows of a chat message query to ChatMessage objects inside a Callable, with kind
 * choosing the shape of the result. Kinds 0 and 1 read every row inside a transaction and return
 * an ArrayList. Any other kind reads only the first row, outside a transaction, and returns that
 * message or null. Each branch looks up all column positions once, then builds each message from
 * its constructor values and sets sortOrder, updatedAt and localStateFlags afterwards. The cursor
 * is closed in a finally block on every path, and finalize releases the query when the loader is
 * collected.
 */
package app.chat.dao

import android.database.Cursor
import app.converter.DateConverter
import app.model.ChatMessage
import app.types.MessageOrigin
import com.google.android.gms.internal.measurement.U1_2
import java.util.concurrent.Callable

/**
 * Holds the database holder, the query to run and the kind that picks the result shape; all three
 * are fixed at construction and read by call and finalize. Callers must cast the Any? result
 * themselves: it is a List of ChatMessage for kind 0 or 1, and a ChatMessage or null for any other
 * kind.
 */
class ChatMessageLoader(
    val database: LoadRankingJob,
    val query: room.SqlQuery,
    val kind: Int,
) : Callable<Any?> {

    /**
     * Each call walks the whole chosen branch again and keeps no state between calls; the only
     * inputs are the three constructor values and the rows the cursor returns.
     */
    override fun call(): Any? = when (kind) {

        // Kind 0 maps every row inside a transaction. For example, a query yielding 3 rows returns
        // an ArrayList of 3 ChatMessage objects in cursor order; a query yielding 0 rows returns
        // an empty list, never null.
        0 -> {
            val database = database
            // The transaction is begun on sqliteDb, while the cursor is opened and the transaction
            // ended on db. Both are read from database.roomDatabase, so the begin and end calls
            // must reach the same database for them to pair up.
            val sqliteDb = database.roomDatabase
            val rawQuery = query
            val db = database.roomDatabase
            // Begun before the outer try, so endTransaction in the outer finally runs only once
            // the begin has succeeded.
            sqliteDb.beginTransaction()
            try {
                // Opened inside the outer try, so if opening the cursor throws, the transaction is
                // still ended by the outer finally.
                val cursor = com.google.common.reflect.d_2.p0(db, rawQuery, false)
                try {
                    // Each column position is looked up once here, before the loop, and reused for
                    // every row. The names must match the columns the query selects, because every
                    // getter below reads by these positions.
                    val uuidIndex = U1_2.b0(cursor, "uuid")
                    val chatIdIndex = U1_2.b0(cursor, "chatId")
                    val stickyIndex = U1_2.b0(cursor, "sticky")
                    val fromUserIdIndex = U1_2.b0(cursor, "fromUserId")
                    val toUserIdIndex = U1_2.b0(cursor, "toUserId")
                    val messageTimeIndex = U1_2.b0(cursor, "messageTime")
                    val typeIndex = U1_2.b0(cursor, "type")
                    val bodyIndex = U1_2.b0(cursor, "body")
                    val buttonTextIndex = U1_2.b0(cursor, "buttonText")
                    val urlIndex = U1_2.b0(cursor, "url")
                    val openUrlInAppIndex = U1_2.b0(cursor, "openUrlInApp")
                    val widthIndex = U1_2.b0(cursor, "width")
                    val heightIndex = U1_2.b0(cursor, "height")
                    val originIndex = U1_2.b0(cursor, "origin")
                    val backgroundColorIndex = U1_2.b0(cursor, "backgroundColor")
                    val textColorIndex = U1_2.b0(cursor, "textColor")
                    val carouselIndex = U1_2.b0(cursor, "carousel")
                    val carouselSortOrderIndex = U1_2.b0(cursor, "carouselSortOrder")
                    val titleIndex = U1_2.b0(cursor, "title")
                    val descriptionIndex = U1_2.b0(cursor, "description")
                    val sortOrderIndex = U1_2.b0(cursor, "sortOrder")
                    val updatedAtIndex = U1_2.b0(cursor, "updatedAt")
                    val localStateFlagsIndex = U1_2.b0(cursor, "localStateFlags")
                    // The list is sized to cursor.count up front, so adding rows needs no
                    // regrowth. moveToNext starts from before the first row, so its first call
                    // lands on row 0 and the loop stops after the last row.
                    val result = ArrayList<ChatMessage>(cursor.count).let { result ->
                        while (cursor.moveToNext()) {
                            // Nullable columns are tested with isNull first, so SQL NULL becomes a
                            // Kotlin null without going through the typed getter.
                            val _tmpUuid: String? =
                                if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                            // chatId, sticky, fromUserId and toUserId are read without an isNull
                            // check, so the mapping counts on these columns always holding values.
                            val _tmpChatId = cursor.getLong(chatIdIndex)
                            // Booleans are stored as integers: 0 maps to false, and any other
                            // value, such as 1 or -1, maps to true.
                            val _tmpSticky: Boolean = cursor.getInt(stickyIndex) != 0
                            val _tmpFromUserId = cursor.getLong(fromUserIdIndex)
                            val _tmpToUserId = cursor.getLong(toUserIdIndex)
                            // Kept as a nullable Long so that a NULL timestamp reaches
                            // DateConverter.fromTimestamp as null rather than as a number.
                            val _tmpMessageTime: Long? =
                                if (cursor.isNull(messageTimeIndex)) null else cursor.getLong(messageTimeIndex)
                            val _tmpType: String? =
                                if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                            val _tmpBody: String? =
                                if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                            val _tmpButtonText: String? =
                                if (cursor.isNull(buttonTextIndex)) null else cursor.getString(
                                    buttonTextIndex
                                )
                            val _tmpUrl: String? =
                                if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                            // Uses the same integer-to-boolean rule as sticky, so any non-zero
                            // stored value opens the URL in the app.
                            val _tmpOpenUrlInApp: Boolean = cursor.getInt(openUrlInAppIndex) != 0
                            // width and height are plain Ints read with no null check.
                            val _tmpWidth = cursor.getInt(widthIndex)
                            val _tmpHeight = cursor.getInt(heightIndex)
                            // Only a SQL NULL gives a null origin. A non-null string is handed to
                            // MessageOrigin.valueOf unchanged, so the stored text must be a name
                            // that valueOf accepts.
                            val _tmpOrigin: MessageOrigin? =
                                if (cursor.isNull(originIndex)) null else cursor.getString(originIndex)
                                    ?.let { name ->
                                        MessageOrigin.valueOf(name)
                                    }
                            val _tmpBackgroundColor: String? =
                                if (cursor.isNull(backgroundColorIndex)) null else cursor.getString(
                                    backgroundColorIndex
                                )
                            val _tmpTextColor: String? =
                                if (cursor.isNull(textColorIndex)) null else cursor.getString(
                                    textColorIndex
                                )
                            val _tmpCarousel: String? =
                                if (cursor.isNull(carouselIndex)) null else cursor.getString(
                                    carouselIndex
                                )
                            // carouselSortOrder, unlike sortOrder, is nullable and goes into the
                            // constructor.
                            val _tmpCarouselSortOrder: Long? =
                                if (cursor.isNull(carouselSortOrderIndex)) null else cursor.getLong(
                                    carouselSortOrderIndex
                                )
                            val _tmpTitle: String? =
                                if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                            val _tmpDescription: String? =
                                if (cursor.isNull(descriptionIndex)) null else cursor.getString(
                                    descriptionIndex
                                )
                            // Constructor arguments are positional, so their order must match the
                            // parameter list of ChatMessage. messageTime is converted here.
                            // sortOrder, updatedAt and localStateFlags are not constructor
                            // arguments and are set on the object right after it is built.
                            val _item = ChatMessage(
                                _tmpUuid,
                                _tmpChatId,
                                _tmpSticky,
                                _tmpFromUserId,
                                _tmpToUserId,
                                DateConverter.fromTimestamp(_tmpMessageTime),
                                _tmpType,
                                _tmpBody,
                                _tmpButtonText,
                                _tmpUrl,
                                _tmpOpenUrlInApp,
                                _tmpWidth,
                                _tmpHeight,
                                _tmpOrigin,
                                _tmpBackgroundColor,
                                _tmpTextColor,
                                _tmpCarousel,
                                _tmpCarouselSortOrder,
                                _tmpTitle,
                                _tmpDescription,
                            )
                            // sortOrder is read without a null check, like the other non-nullable
                            // numeric columns.
                            _item.sortOrder = cursor.getLong(sortOrderIndex)
                            // updatedAt is converted the same way as messageTime, with a NULL
                            // column passed on as null.
                            _item.updatedAt =
                                DateConverter.fromTimestamp(
                                    if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(
                                        updatedAtIndex
                                    ),
                                )
                            // localStateFlags is copied as a raw Int; no bits are interpreted
                            // here.
                            _item.localStateFlags = cursor.getInt(localStateFlagsIndex)
                            result.add(_item)
                        }
                        result
                    }
                    // Reached only after every row is mapped. If any read or valueOf throws, this
                    // line is skipped and the exception leaves through both finally blocks.
                    db.setTransactionSuccessful()
                    result
                } finally {
                    // Closed in the inner finally, so the cursor is always closed before
                    // endTransaction runs in the outer one.
                    cursor.close()
                }
            } finally {
                // Pairs with beginTransaction on every path out of the outer try, whether the
                // mapping returned or threw.
                db.endTransaction()
            }
        }

        // Kind 1 runs the same steps as kind 0 and returns the same list shape. A change to the
        // column mapping has to be made here, in kind 0 and in the single-row branch, or the kinds
        // will map rows differently.
        1 -> {
            val database = database
            val sqliteDb = database.roomDatabase
            val rawQuery = query
            val db = database.roomDatabase
            sqliteDb.beginTransaction()
            try {
                // As in kind 0, the cursor is opened inside the transaction's try, so a failure
                // while opening still reaches endTransaction.
                val cursor = com.google.common.reflect.d_2.p0(db, rawQuery, false)
                try {
                    val uuidIndex = U1_2.b0(cursor, "uuid")
                    val chatIdIndex = U1_2.b0(cursor, "chatId")
                    val stickyIndex = U1_2.b0(cursor, "sticky")
                    val fromUserIdIndex = U1_2.b0(cursor, "fromUserId")
                    val toUserIdIndex = U1_2.b0(cursor, "toUserId")
                    val messageTimeIndex = U1_2.b0(cursor, "messageTime")
                    val typeIndex = U1_2.b0(cursor, "type")
                    val bodyIndex = U1_2.b0(cursor, "body")
                    val buttonTextIndex = U1_2.b0(cursor, "buttonText")
                    val urlIndex = U1_2.b0(cursor, "url")
                    val openUrlInAppIndex = U1_2.b0(cursor, "openUrlInApp")
                    val widthIndex = U1_2.b0(cursor, "width")
                    val heightIndex = U1_2.b0(cursor, "height")
                    val originIndex = U1_2.b0(cursor, "origin")
                    val backgroundColorIndex = U1_2.b0(cursor, "backgroundColor")
                    val textColorIndex = U1_2.b0(cursor, "textColor")
                    val carouselIndex = U1_2.b0(cursor, "carousel")
                    val carouselSortOrderIndex = U1_2.b0(cursor, "carouselSortOrder")
                    val titleIndex = U1_2.b0(cursor, "title")
                    val descriptionIndex = U1_2.b0(cursor, "description")
                    val sortOrderIndex = U1_2.b0(cursor, "sortOrder")
                    val updatedAtIndex = U1_2.b0(cursor, "updatedAt")
                    val localStateFlagsIndex = U1_2.b0(cursor, "localStateFlags")
                    // Each pass of the loop builds a new ChatMessage for the current row and
                    // appends it, so list order follows cursor order; an empty cursor leaves the
                    // presized list empty.
                    val result = ArrayList<ChatMessage>(cursor.count).let { result ->
                        while (cursor.moveToNext()) {
                            val _tmpUuid: String? =
                                if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                            val _tmpChatId = cursor.getLong(chatIdIndex)
                            val _tmpSticky: Boolean = cursor.getInt(stickyIndex) != 0
                            val _tmpFromUserId = cursor.getLong(fromUserIdIndex)
                            val _tmpToUserId = cursor.getLong(toUserIdIndex)
                            val _tmpMessageTime: Long? =
                                if (cursor.isNull(messageTimeIndex)) null else cursor.getLong(messageTimeIndex)
                            val _tmpType: String? =
                                if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                            val _tmpBody: String? =
                                if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                            val _tmpButtonText: String? =
                                if (cursor.isNull(buttonTextIndex)) null else cursor.getString(
                                    buttonTextIndex
                                )
                            val _tmpUrl: String? =
                                if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                            val _tmpOpenUrlInApp: Boolean = cursor.getInt(openUrlInAppIndex) != 0
                            val _tmpWidth = cursor.getInt(widthIndex)
                            val _tmpHeight = cursor.getInt(heightIndex)
                            // If valueOf throws for a stored origin name, the whole call fails
                            // rather than skipping that row, and no partial list is returned.
                            val _tmpOrigin: MessageOrigin? =
                                if (cursor.isNull(originIndex)) null else cursor.getString(originIndex)
                                    ?.let { name ->
                                        MessageOrigin.valueOf(name)
                                    }
                            val _tmpBackgroundColor: String? =
                                if (cursor.isNull(backgroundColorIndex)) null else cursor.getString(
                                    backgroundColorIndex
                                )
                            val _tmpTextColor: String? =
                                if (cursor.isNull(textColorIndex)) null else cursor.getString(
                                    textColorIndex
                                )
                            val _tmpCarousel: String? =
                                if (cursor.isNull(carouselIndex)) null else cursor.getString(
                                    carouselIndex
                                )
                            val _tmpCarouselSortOrder: Long? =
                                if (cursor.isNull(carouselSortOrderIndex)) null else cursor.getLong(
                                    carouselSortOrderIndex
                                )
                            val _tmpTitle: String? =
                                if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                            val _tmpDescription: String? =
                                if (cursor.isNull(descriptionIndex)) null else cursor.getString(
                                    descriptionIndex
                                )
                            // Arguments are given in the same positional order as in kind 0.
                            val _item = ChatMessage(
                                _tmpUuid,
                                _tmpChatId,
                                _tmpSticky,
                                _tmpFromUserId,
                                _tmpToUserId,
                                DateConverter.fromTimestamp(_tmpMessageTime),
                                _tmpType,
                                _tmpBody,
                                _tmpButtonText,
                                _tmpUrl,
                                _tmpOpenUrlInApp,
                                _tmpWidth,
                                _tmpHeight,
                                _tmpOrigin,
                                _tmpBackgroundColor,
                                _tmpTextColor,
                                _tmpCarousel,
                                _tmpCarouselSortOrder,
                                _tmpTitle,
                                _tmpDescription,
                            )
                            _item.sortOrder = cursor.getLong(sortOrderIndex)
                            _item.updatedAt =
                                DateConverter.fromTimestamp(
                                    if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(
                                        updatedAtIndex
                                    ),
                                )
                            _item.localStateFlags = cursor.getInt(localStateFlagsIndex)
                            result.add(_item)
                        }
                        result
                    }
                    // Success is marked only after the loop finishes, so the transaction is never
                    // marked successful for a partly mapped list.
                    db.setTransactionSuccessful()
                    result
                } finally {
                    cursor.close()
                }
            } finally {
                // Runs after the inner finally has closed the cursor, keeping the close-then-end
                // order of kind 0.
                db.endTransaction()
            }
        }

        else -> {
            // Any kind other than 0 or 1 runs the query without beginTransaction, reads at most
            // one row, and returns a single ChatMessage or null.
            val cursor = com.google.common.reflect.d_2.p0(
                database.roomDatabase,
                query,
                false
            )
            // The cursor is opened outside the try, so if opening throws there is nothing to
            // close. Once it is open, the finally closes it on every path.
            try {
                // These are the same column lookups as in the list branches. They run even when
                // the cursor turns out to be empty.
                val uuidIndex = U1_2.b0(cursor, "uuid")
                val chatIdIndex = U1_2.b0(cursor, "chatId")
                val stickyIndex = U1_2.b0(cursor, "sticky")
                val fromUserIdIndex = U1_2.b0(cursor, "fromUserId")
                val toUserIdIndex = U1_2.b0(cursor, "toUserId")
                val messageTimeIndex = U1_2.b0(cursor, "messageTime")
                val typeIndex = U1_2.b0(cursor, "type")
                val bodyIndex = U1_2.b0(cursor, "body")
                val buttonTextIndex = U1_2.b0(cursor, "buttonText")
                val urlIndex = U1_2.b0(cursor, "url")
                val openUrlInAppIndex = U1_2.b0(cursor, "openUrlInApp")
                val widthIndex = U1_2.b0(cursor, "width")
                val heightIndex = U1_2.b0(cursor, "height")
                val originIndex = U1_2.b0(cursor, "origin")
                val backgroundColorIndex = U1_2.b0(cursor, "backgroundColor")
                val textColorIndex = U1_2.b0(cursor, "textColor")
                val carouselIndex = U1_2.b0(cursor, "carousel")
                val carouselSortOrderIndex = U1_2.b0(cursor, "carouselSortOrder")
                val titleIndex = U1_2.b0(cursor, "title")
                val descriptionIndex = U1_2.b0(cursor, "description")
                val sortOrderIndex = U1_2.b0(cursor, "sortOrder")
                val updatedAtIndex = U1_2.b0(cursor, "updatedAt")
                val localStateFlagsIndex = U1_2.b0(cursor, "localStateFlags")
                // moveToFirst is false for an empty result, which yields null. With several rows
                // only the first is mapped and the rest are ignored. For example, 3 matching rows
                // still give one ChatMessage, built from row 0.
                if (cursor.moveToFirst()) {
                    val _tmpUuid: String? =
                        if (cursor.isNull(uuidIndex)) null else cursor.getString(uuidIndex)
                    val _tmpChatId = cursor.getLong(chatIdIndex)
                    val _tmpSticky: Boolean = cursor.getInt(stickyIndex) != 0
                    val _tmpFromUserId = cursor.getLong(fromUserIdIndex)
                    val _tmpToUserId = cursor.getLong(toUserIdIndex)
                    // messageTime keeps a NULL as null before conversion, as in the list branches.
                    val _tmpMessageTime: Long? =
                        if (cursor.isNull(messageTimeIndex)) null else cursor.getLong(
                            messageTimeIndex
                        )
                    val _tmpType: String? =
                        if (cursor.isNull(typeIndex)) null else cursor.getString(typeIndex)
                    val _tmpBody: String? =
                        if (cursor.isNull(bodyIndex)) null else cursor.getString(bodyIndex)
                    val _tmpButtonText: String? =
                        if (cursor.isNull(buttonTextIndex)) null else cursor.getString(
                            buttonTextIndex
                        )
                    val _tmpUrl: String? =
                        if (cursor.isNull(urlIndex)) null else cursor.getString(urlIndex)
                    val _tmpOpenUrlInApp: Boolean = cursor.getInt(openUrlInAppIndex) != 0
                    val _tmpWidth = cursor.getInt(widthIndex)
                    val _tmpHeight = cursor.getInt(heightIndex)
                    // As in the list branches, a NULL origin becomes null, and any other stored
                    // string goes through MessageOrigin.valueOf.
                    val _tmpOrigin: MessageOrigin? =
                        if (cursor.isNull(originIndex)) null else cursor.getString(originIndex)
                            ?.let { name ->
                                MessageOrigin.valueOf(name)
                            }
                    val _tmpBackgroundColor: String? =
                        if (cursor.isNull(backgroundColorIndex)) null else cursor.getString(
                            backgroundColorIndex
                        )
                    val _tmpTextColor: String? =
                        if (cursor.isNull(textColorIndex)) null else cursor.getString(textColorIndex)
                    val _tmpCarousel: String? =
                        if (cursor.isNull(carouselIndex)) null else cursor.getString(carouselIndex)
                    val _tmpCarouselSortOrder: Long? =
                        if (cursor.isNull(carouselSortOrderIndex)) null else cursor.getLong(
                            carouselSortOrderIndex
                        )
                    val _tmpTitle: String? =
                        if (cursor.isNull(titleIndex)) null else cursor.getString(titleIndex)
                    val _tmpDescription: String? =
                        if (cursor.isNull(descriptionIndex)) null else cursor.getString(
                            descriptionIndex
                        )
                    // Built with the same positional argument order as the list branches, so a
                    // change to the parameter order of ChatMessage affects all three branches.
                    val _result = ChatMessage(
                        _tmpUuid,
                        _tmpChatId,
                        _tmpSticky,
                        _tmpFromUserId,
                        _tmpToUserId,
                        DateConverter.fromTimestamp(_tmpMessageTime),
                        _tmpType,
                        _tmpBody,
                        _tmpButtonText,
                        _tmpUrl,
                        _tmpOpenUrlInApp,
                        _tmpWidth,
                        _tmpHeight,
                        _tmpOrigin,
                        _tmpBackgroundColor,
                        _tmpTextColor,
                        _tmpCarousel,
                        _tmpCarouselSortOrder,
                        _tmpTitle,
                        _tmpDescription,
                    )
                    // Set after construction, as in the list branches, so the returned object
                    // carries the row's sortOrder, updatedAt and localStateFlags.
                    _result.sortOrder = cursor.getLong(sortOrderIndex)
                    _result.updatedAt =
                        DateConverter.fromTimestamp(
                            if (cursor.isNull(updatedAtIndex)) null else cursor.getLong(
                                updatedAtIndex
                            ),
                        )
                    _result.localStateFlags = cursor.getInt(localStateFlagsIndex)
                    // The value of the if expression becomes the value of the branch, and so it is
                    // what call returns.
                    _result
                } else {
                    null
                }
            } finally {
                // Closes the cursor whether a message, null or an exception leaves the try.
                cursor.close()
            }
        }
    }

    /**
     * Kotlin treats a no-argument finalize declared this way as the JVM finalizer. The garbage
     * collector may call it once the loader is unreachable, at no set time, or not at all. Every
     * kind leads to the same query.release() call.
     */
    fun finalize() {
        when (kind) {
            0 -> query.release()
            1 -> query.release()
            else -> query.release()
        }
    }
}
