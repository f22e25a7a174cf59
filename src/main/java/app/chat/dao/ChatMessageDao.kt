/*
 * Reads and writes rows of the chat_message table through CloseDatabase_Impl. insert and update
 * hand a ChatMessage to adapters built at construction, while deleteByUuid and findByUuid work
 * with a statement or query keyed by uuid. Each write keeps one order: database.b(), then
 * database.c(), then the work, then database.p() only once the work returns, and database.l() in a
 * finally block. findByUuid maps at most one cursor row into a ChatMessage, then closes the cursor
 * and calls query.h() on every path out.
 */
package app.chat.dao

import android.database.Cursor
import app.converter.DateConverter
import app.model.ChatMessage
import app.types.MessageOrigin
import com.google.android.gms.internal.measurement.U1_2
import com.garnoro.close.persistence.CloseDatabase_Impl

/**
 * The three adapters and preparedStatement are built on the same database instance that the
 * methods below call b(), c(), p() and l() on.
 */
class ChatMessageDao(val database: CloseDatabase_Impl) {
    val dateConverter = DateConverter(12)
    val insertionAdapter = EntityInsertAdapter(this, database, 11)
    val deletionAdapter = EntityChangeAdapter(database, 20)
    val updateAdapter = EntityChangeAdapter(this, database, 23)
    val preparedStatement = SharedStatement(database, 0)

    /** The database, as ChatMessageLoader reads it. */
    val roomDatabase: CloseDatabase_Impl get() = database

    /**
     * If insertionAdapter.q throws, database.p() is skipped but database.l() still runs in the
     * finally block, so a failed insert never reaches p().
     */
    fun insert(chatMessage: ChatMessage) {
        database.b()
        database.c()
        try {
            insertionAdapter.q(chatMessage)
            database.p()
        } finally {
            database.l()
        }
    }

    /**
     * Same shape as insert: database.p() runs only when updateAdapter.n returns normally, and
     * database.l() runs on both paths.
     */
    fun update(chatMessage: ChatMessage) {
        database.b()
        database.c()
        try {
            updateAdapter.n(chatMessage)
            database.p()
        } finally {
            database.l()
        }
    }

    // Removes a message the server deleted (statement 0: DELETE FROM chat_message where uuid = ?)
    fun deleteByUuid(uuid: String) {
        database.b()
        // The statement is taken from preparedStatement and given its uuid before database.c()
        // runs. The outer finally must pass it to preparedStatement.k even when c(), g() or the
        // inner block throws.
        val statement = preparedStatement.a()
        statement.n(1, uuid)
        try {
            database.c()
            try {
                statement.g()
                database.p()
            } finally {
                database.l()
            }
        } finally {
            preparedStatement.k(statement)
        }
    }

    fun findByUuid(uuid: String?): ChatMessage? {
        // The SQL has one placeholder. A null uuid goes to query.V(1), and any other value goes to
        // query.n(1, uuid).
        val query = X2.h_2.a(1, "SELECT * FROM chat_message where uuid = ?")
        if (uuid == null) {
            query.V(1)
        } else {
            query.n(1, uuid)
        }
        database.b()
        val cursor: Cursor = com.google.common.reflect.d_2.p0(database, query, false)
        var chatMessage: ChatMessage? = null
        try {
            val uuidColumn = U1_2.b0(cursor, "uuid")
            val chatIdColumn = U1_2.b0(cursor, "chatId")
            val stickyColumn = U1_2.b0(cursor, "sticky")
            val fromUserIdColumn = U1_2.b0(cursor, "fromUserId")
            val toUserIdColumn = U1_2.b0(cursor, "toUserId")
            val messageTimeColumn = U1_2.b0(cursor, "messageTime")
            val typeColumn = U1_2.b0(cursor, "type")
            val bodyColumn = U1_2.b0(cursor, "body")
            val buttonTextColumn = U1_2.b0(cursor, "buttonText")
            val urlColumn = U1_2.b0(cursor, "url")
            val openUrlInAppColumn = U1_2.b0(cursor, "openUrlInApp")
            val widthColumn = U1_2.b0(cursor, "width")
            val heightColumn = U1_2.b0(cursor, "height")
            val originColumn = U1_2.b0(cursor, "origin")
            val backgroundColorColumn = U1_2.b0(cursor, "backgroundColor")
            val textColorColumn = U1_2.b0(cursor, "textColor")
            val carouselColumn = U1_2.b0(cursor, "carousel")
            val carouselSortOrderColumn = U1_2.b0(cursor, "carouselSortOrder")
            val titleColumn = U1_2.b0(cursor, "title")
            val descriptionColumn = U1_2.b0(cursor, "description")
            val sortOrderColumn = U1_2.b0(cursor, "sortOrder")
            val updatedAtColumn = U1_2.b0(cursor, "updatedAt")
            val localStateFlagsColumn = U1_2.b0(cursor, "localStateFlags")
            // Only the first row is read. With no matching row, chatMessage stays null and that
            // null is returned.
            if (cursor.moveToFirst()) {
                // Nullable columns are checked with isNull before reading. chatId, sticky, the two
                // user ids, openUrlInApp, width, height, sortOrder and localStateFlags are read
                // without a check.
                val messageUuid = if (cursor.isNull(uuidColumn)) null else cursor.getString(uuidColumn)
                val chatId = cursor.getLong(chatIdColumn)
                // Any non-zero stored int counts as true: 1 and 2 both give sticky = true, and
                // only 0 gives false.
                val sticky = cursor.getInt(stickyColumn) != 0
                val fromUserId = cursor.getLong(fromUserIdColumn)
                val toUserId = cursor.getLong(toUserIdColumn)
                val messageTime = DateConverter.fromTimestamp(
                    if (cursor.isNull(messageTimeColumn)) null else cursor.getLong(messageTimeColumn)
                )
                val type = if (cursor.isNull(typeColumn)) null else cursor.getString(typeColumn)
                val body = if (cursor.isNull(bodyColumn)) null else cursor.getString(bodyColumn)
                val buttonText = if (cursor.isNull(buttonTextColumn)) null else cursor.getString(buttonTextColumn)
                val url = if (cursor.isNull(urlColumn)) null else cursor.getString(urlColumn)
                val openUrlInApp = cursor.getInt(openUrlInAppColumn) != 0
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                val originName = if (cursor.isNull(originColumn)) null else cursor.getString(originColumn)
                // valueOf needs the stored text to match a MessageOrigin constant name exactly.
                // Any other non-null text throws IllegalArgumentException, which leaves through
                // the finally block below.
                val origin = if (originName != null) MessageOrigin.valueOf(originName) else null
                val backgroundColor = if (cursor.isNull(backgroundColorColumn)) null else cursor.getString(backgroundColorColumn)
                val textColor = if (cursor.isNull(textColorColumn)) null else cursor.getString(textColorColumn)
                val carousel = if (cursor.isNull(carouselColumn)) null else cursor.getString(carouselColumn)
                val carouselSortOrder = if (cursor.isNull(carouselSortOrderColumn)) null else cursor.getLong(carouselSortOrderColumn)
                val title = if (cursor.isNull(titleColumn)) null else cursor.getString(titleColumn)
                val description = if (cursor.isNull(descriptionColumn)) null else cursor.getString(descriptionColumn)
                chatMessage = ChatMessage(
                    messageUuid, chatId, sticky, fromUserId, toUserId, messageTime, type, body, buttonText, url,
                    openUrlInApp, width, height, origin, backgroundColor, textColor, carousel, carouselSortOrder,
                    title, description
                )
                // sortOrder, updatedAt and localStateFlags are not constructor arguments, so they
                // are set on the new object after it is built.
                chatMessage.sortOrder = cursor.getLong(sortOrderColumn)
                chatMessage.updatedAt = DateConverter.fromTimestamp(
                    if (!cursor.isNull(updatedAtColumn)) cursor.getLong(updatedAtColumn) else null
                )
                chatMessage.localStateFlags = cursor.getInt(localStateFlagsColumn)
            }
        } finally {
            // Both calls run whether mapping succeeds or throws, so the cursor is closed and
            // query.h() is called on every path out of the try.
            cursor.close()
            query.h()
        }
        return chatMessage
    }

    // The database, as the image viewer builds its LiveData on it (invalidationTracker)
    val db: CloseDatabase_Impl get() = database
}
