/*
 * Maps purchased-item collections, their items, item properties and message-to-collection links
 * between the chat database and model objects. Each single-row write goes through write. Reads go
 * through query, which passes one string argument with the SQL and closes its cursor. The relation
 * reads wrap their lookups in read, so a collection, its items and each item's properties are
 * gathered inside one readTransaction. getCollectionsFlow builds the same relation for a message's
 * link inside a Callable handed to db.e.b together with the four tables it reads.
 */
package app.chat.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import app.model.ChatMessage2
import app.model.PurchasedItem
import app.model.PurchasedItemCollection
import app.model.PurchasedItemProperty
import app.model.relation.ChatMessageWithAttachments
import app.model.relation.ChatMessageWithPurchasedItemCollections
import app.model.relation.ChatMessageWrapper
import com.garnoro.close.persistence.CloseDatabase_Impl
import com.google.android.gms.internal.measurement.U1_2

/**
 * Room's implementation of PurchasedItemCollectionDao, written by hand (no annotation processor
 * runs here) on the chat database's shared adapters: inserts through MultiEntityInsertAdapter
 * (5 collection, 6 item, 8 property, 9 message link), deletes and updates through
 * EntityDeleteUpdateAdapter (18/28 collection, 19/4 item, 21/6 property, 24 link); each write
 * runs in its own transaction. The relation queries load a collection with its items and each
 * item with its properties, as Room's @Relation loaders do.
 */
class PurchasedItemCollectionDao_Impl(private val db: CloseDatabase_Impl) : PurchasedItemCollectionDao() {
    /**
     * There is one adapter per table and operation, each fixed to its kind number at construction.
     * Insert, delete and update adapters of the same table carry different kinds.
     */
    private val collectionInsert = MultiEntityInsertAdapter(db, 5)
    private val itemInsert = MultiEntityInsertAdapter(db, 6)
    private val propertyInsert = MultiEntityInsertAdapter(db, 8)
    private val linkInsert = MultiEntityInsertAdapter(db, 9)
    private val collectionDelete = EntityDeleteUpdateAdapter(db, 18)
    private val itemDelete = EntityDeleteUpdateAdapter(db, 19)
    private val propertyDelete = EntityDeleteUpdateAdapter(db, 21)
    private val linkDelete = EntityDeleteUpdateAdapter(db, 24)
    private val collectionUpdate = EntityDeleteUpdateAdapter(db, 28)
    private val itemUpdate = EntityDeleteUpdateAdapter(db, 4)
    private val propertyUpdate = EntityDeleteUpdateAdapter(db, 6)

    /**
     * Assigns the base class's database property to the same instance the adapters use.
     */
    init {
        database = db
    }

    override fun insertCollection(collection: PurchasedItemCollection) = write { collectionInsert.p(collection) }

    override fun insertPurchasedItem(item: PurchasedItem) = write { itemInsert.p(item) }

    override fun insertProperty(property: PurchasedItemProperty) = write { propertyInsert.p(property) }

    override fun insertChatMessageLink(chatMessageLink: ChatMessage2) = write { linkInsert.p(chatMessageLink) }

    override fun deleteCollection(collection: PurchasedItemCollection) = write { collectionDelete.n(collection) }

    override fun deletePurchasedItem(item: PurchasedItem) = write { itemDelete.n(item) }

    override fun deleteProperty(property: PurchasedItemProperty) = write { propertyDelete.n(property) }

    override fun deleteChatMessageLink(link: ChatMessage2) = write { linkDelete.n(link) }

    override fun updateCollection(collection: PurchasedItemCollection) = write { collectionUpdate.n(collection) }

    override fun updatePurchasedItem(item: PurchasedItem) = write { itemUpdate.n(item) }

    override fun updateProperty(property: PurchasedItemProperty) = write { propertyUpdate.n(property) }

    /**
     * Returns null when no row has collectionUuid. Otherwise the uuid read back from the row goes
     * to collectionFull, which checks the table again and loads the items and their properties.
     */
    override fun getCollectionByUuid(collectionUuid: String): ChatMessageWithAttachments? = read {
        query("SELECT * FROM purchased_item_collection WHERE uuid = ?", collectionUuid) { cursor ->
            if (cursor.moveToFirst()) collectionFull(cursor.getString(U1_2.b0(cursor, "uuid"))) else null
        }
    }

    /**
     * This read is not wrapped in read. When several links carry the same message uuid, only the
     * first row the cursor yields is kept; when there is none, the result is null.
     */
    override fun getChatMessageLink(messageUuid: String): ChatMessage2? =
        query("SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = ?", messageUuid) { links(it) }
            .firstOrNull()

    override fun getChatMessageLinksByCollection(collectionUuid: String): List<ChatMessage2> =
        query("SELECT * FROM chat_message_x_purchased_item_collection WHERE purchasedItemCollectionUuid = ?", collectionUuid) {
            links(it)
        }

    /**
     * For each item a further query loads its properties, so a collection with n items runs n + 1
     * queries; for example, 3 items take one item query and three property queries.
     */
    override fun getItemsForCollection(collectionUuid: String): List<ChatMessageWrapper> = read {
        query("SELECT * FROM purchased_item WHERE purchasedItemCollectionUuid = ?", collectionUuid) { items(it) }
            .map { item -> ChatMessageWrapper().also { it.item = item; it.properties = getPropertiesForItem(item.uuid) } }
    }

    override fun getPropertiesForItem(itemUuid: String): List<PurchasedItemProperty> =
        query("SELECT * FROM purchased_item_property WHERE purchasedItemUuid = ?", itemUuid) { properties(it) }

    /**
     * The four table names are exactly those the callable reads: the link table directly, then the
     * collection, item and property tables through collectionFull.
     */
    override fun getCollectionsFlow(messageUuid: String): LiveData<ChatMessageWithPurchasedItemCollections?> {
        @Suppress("UNCHECKED_CAST")
        return db.e.b(
            arrayOf("purchased_item", "purchased_item_property", "purchased_item_collection", "chat_message_x_purchased_item_collection"),
            true,
            java.util.concurrent.Callable {
                read {
                    // No link for the message yields null. A link whose
                    // purchasedItemCollectionUuid is null, or whose collection is no longer
                    // stored, yields a result with an empty collections list.
                    getChatMessageLink(messageUuid)?.let { link ->
                        ChatMessageWithPurchasedItemCollections().also {
                            it.link = link
                            it.collections = listOfNotNull(link.purchasedItemCollectionUuid?.let(::collectionFull))
                        }
                    }
                }
            }
        ) as LiveData<ChatMessageWithPurchasedItemCollections?>
    }

    /** The collection [uuid] with its items and their properties, or null when it is not stored. */
    private fun collectionFull(uuid: String): ChatMessageWithAttachments? {
        // Only the uuid column is selected, and the returned collection is built from that uuid
        // alone.
        val stored = query("SELECT uuid FROM purchased_item_collection WHERE uuid = ?", uuid) { it.moveToFirst() }
        if (!stored) return null
        return ChatMessageWithAttachments().also {
            it.collection = PurchasedItemCollection(uuid)
            it.items = getItemsForCollection(uuid)
        }
    }

    /**
     * Both columns are read with getString without a null check, and each row gives one
     * ChatMessage2.
     */
    private fun links(cursor: Cursor): List<ChatMessage2> {
        val messageIndex = U1_2.b0(cursor, "chatMessageUuid")
        val collectionIndex = U1_2.b0(cursor, "purchasedItemCollectionUuid")
        val list = ArrayList<ChatMessage2>(cursor.count)
        while (cursor.moveToNext()) {
            list.add(ChatMessage2(cursor.getString(messageIndex), cursor.getString(collectionIndex)))
        }
        return list
    }

    private fun items(cursor: Cursor): List<PurchasedItem> {
        // Each helper calls U1_2.b0 with the column name on every row rather than once per cursor.
        fun text(column: String): String? = U1_2.b0(cursor, column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun number(column: String): Int? = U1_2.b0(cursor, column).let { if (cursor.isNull(it)) null else cursor.getInt(it) }
        fun long(column: String): Long = cursor.getLong(U1_2.b0(cursor, column))
        val list = ArrayList<PurchasedItem>(cursor.count)
        while (cursor.moveToNext()) {
            // Arguments are positional and must follow PurchasedItem's parameter order. A null
            // uuid or purchasedItemCollectionUuid throws through !!, null image counts become 0,
            // and a null receiverState becomes empty text.
            list.add(
                PurchasedItem(
                    text("uuid")!!, text("purchasedItemCollectionUuid")!!, long("typeCode"), long("templateCode"),
                    long("sortOrder"), text("scanCode"), text("humanReadableCode"), number("numberOfImages") ?: 0,
                    number("numberOfTicketImages") ?: 0, text("name"), text("description"), text("currency"),
                    number("price"), number("tax"), number("priceInclTax"), text("infoUrl"), text("infoButtonText"),
                    text("buyMoreUrl"), text("buyMoreButtonText"), text("receiver"), text("receiverState").orEmpty(),
                )
            )
        }
        return list
    }

    private fun properties(cursor: Cursor): List<PurchasedItemProperty> {
        // Unlike items, every column here is treated as present: text falls back to empty on null,
        // and numbers come straight from getInt.
        fun text(column: String): String = cursor.getString(U1_2.b0(cursor, column)).orEmpty()
        fun number(column: String): Int = cursor.getInt(U1_2.b0(cursor, column))
        val list = ArrayList<PurchasedItemProperty>(cursor.count)
        while (cursor.moveToNext()) {
            list.add(
                PurchasedItemProperty(
                    text("uuid"), text("purchasedItemUuid"), number("groupCode"), number("groupSortOrder"),
                    text("groupName"), number("keyCode"), number("keySortOrder"), text("keyName"), text("value"),
                )
            )
        }
        return list
    }

    /** Runs [sql] with the one bound [arg] and reads its cursor with [block]. */
    private fun <T> query(sql: String, arg: String, block: (Cursor) -> T): T {
        // The cursor and query made here are released in the finally below, after block has read
        // the cursor, so block must not keep the cursor.
        val query = X2.h_2.a(1, sql)
        query.n(1, arg)
        val cursor = com.google.common.reflect.d_2.p0(db, query, false)
        try {
            return block(cursor)
        } finally {
            cursor.close()
            query.h()
        }
    }

    /** A @Transaction read: the relation's rows come from one snapshot. */
    private fun <T> read(block: () -> T): T = db.readTransaction(block)

    /**
     * writeTransaction calls b and then runs block through readTransaction, so a write gets the
     * same c, p, l sequence as a read.
     */
    private fun write(block: () -> Any?) = db.writeTransaction(block)
}
