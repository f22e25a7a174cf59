package com.google.android.gms.measurement.internal

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.chat.dao.ShopProductDao
import app.chat.dao.ShowDao
import app.database.FavouriteEventsDao
import app.database.LivePassingDao
import app.database.ParticipantDao
import app.database.TransactionalEventDao
import app.model.ChatMessageShopProduct
import java.util.concurrent.Callable

/**
 * The Room DAOs' callables under a short (minified) name. Writes run inside a transaction of the
 * DAO's database and store [value] through the DAO's insert adapter; [kind] names the DAO:
 * 7 the event settings (TransactionalEventDao), 17 the favourite events cache (FavouriteEventsDao),
 * 23 a live passing (LivePassingDao), 27 a participant (ParticipantDao). Kind 3 is a query: the
 * chat message / shop product links that [value] (the bound statement) selects (ShopProductDao);
 * kind 5 the show it selects (ShowDao);
 * the statement is released when [release] is set.
 */
class r0_2(
    val kind: Int,
    val owner: Any?,
    val value: Any?,
    val release: Boolean,
) : Callable<Any?> {

    constructor(kind: Int, owner: Any?, statement: Any?) : this(kind, owner, statement, false)

    override fun call(): Any? {
        when (kind) {
            3 -> return queryShopProductLinks(owner as ShopProductDao, value as RoomSQLiteQuery)
            5 -> {
                // The show that the bound statement selects (ShowDao.observeShow), read as getShow reads it
                val dao = owner as ShowDao
                val id = com.google.common.reflect.d_2.p0(dao.database, value as X2.y_2, false).use { cursor ->
                    if (cursor.moveToFirst()) cursor.getLong(cursor.getColumnIndexOrThrow("id")) else null
                }
                return id?.let { dao.getShow(it) }
            }
            7 -> {
                val dao = owner as TransactionalEventDao
                write(dao.database) { dao.__insertAdapter.insert(value!!) }
            }
            17 -> {
                val dao = owner as FavouriteEventsDao
                write(dao.database) { dao.favouriteDao.insert(value!!) }
            }
            23 -> {
                val dao = owner as LivePassingDao
                write(dao.db) { dao.insertionAdapter.insert(value!!) }
            }
            else -> {
                val dao = owner as ParticipantDao
                write(dao.db) { dao.insertionAdapter.insert(value!!) }
            }
        }
        return Unit
    }

    private inline fun write(database: RoomDatabase, block: () -> Unit) {
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    private fun queryShopProductLinks(dao: ShopProductDao, statement: RoomSQLiteQuery): List<ChatMessageShopProduct> {
        val cursor = dao.database.query(statement, null)
        try {
            val messageIndex = cursor.getColumnIndexOrThrow("chatMessageUuid")
            val productIndex = cursor.getColumnIndexOrThrow("shopProductUuid")
            val links = ArrayList<ChatMessageShopProduct>(cursor.count)
            while (cursor.moveToNext()) {
                links.add(
                    ChatMessageShopProduct(
                        if (cursor.isNull(messageIndex)) null else cursor.getString(messageIndex),
                        if (cursor.isNull(productIndex)) null else cursor.getString(productIndex),
                    )
                )
            }
            return links
        } finally {
            cursor.close()
            if (release) statement.release()
        }
    }
}
