/*
 * Stores purchased item collections, their items and each item's properties in Room, plus link
 * rows that tie collections to chat messages. The full insert writes the collection, then each
 * item followed by that item's properties. The full update keys the stored items and properties by
 * uuid and checks the given ones against them, so stored rows missing from the input are deleted.
 * Reads return relation types, and a LiveData query lets a message's collections be observed.
 */
package app.chat.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.model.ChatMessage2
import app.model.PurchasedItem
import app.model.PurchasedItemCollection
import app.model.PurchasedItemProperty
import app.model.relation.ChatMessageWithAttachments
import app.model.relation.ChatMessageWithPurchasedItemCollections
import app.model.relation.ChatMessageWrapper

@Dao
public abstract class PurchasedItemCollectionDao {
    /**
     * REPLACE means a row whose key already exists is replaced, so inserting the same collection
     * again overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCollection(collection: PurchasedItemCollection)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertPurchasedItem(item: PurchasedItem)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertProperty(property: PurchasedItemProperty)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertChatMessageLink(chatMessageLink: ChatMessage2)
    
    @Delete
    abstract fun deleteCollection(collection: PurchasedItemCollection)
    
    @Delete
    abstract fun deletePurchasedItem(item: PurchasedItem)
    
    /**
     * Protected, so only this class's own methods, such as the diffing in updateCollectionFull,
     * can delete a single property.
     */
    @Delete
    protected abstract fun deleteProperty(property: PurchasedItemProperty)
    
    @Delete
    abstract fun deleteChatMessageLink(link: ChatMessage2)
    
    @Update
    protected abstract fun updateCollection(collection: PurchasedItemCollection)
    
    @Update
    protected abstract fun updatePurchasedItem(item: PurchasedItem)
    
    @Update
    protected abstract fun updateProperty(property: PurchasedItemProperty)
    
    /**
     * The transaction makes Room load the collection row and its related rows together; null when
     * no collection has this uuid.
     */
    @Transaction
    @Query("SELECT * FROM purchased_item_collection WHERE uuid = :collectionUuid")
    public abstract fun getCollectionByUuid(collectionUuid: String): ChatMessageWithAttachments?
    
    @Transaction
    @Query("SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = :messageUuid")
    public abstract fun getChatMessageLink(messageUuid: String): ChatMessage2?
    
    @Transaction
    @Query("SELECT * FROM chat_message_x_purchased_item_collection WHERE purchasedItemCollectionUuid = :collectionUuid")
    public abstract fun getChatMessageLinksByCollection(
        collectionUuid: String,
    ): List<ChatMessage2>
    /**
     * Automatically loads a [PurchasedItem] item with its properties.
     */
    @Transaction
    @Query("SELECT * FROM purchased_item WHERE purchasedItemCollectionUuid = :collectionUuid")
    protected abstract fun getItemsForCollection(collectionUuid: String):
            List<ChatMessageWrapper>
    
    @Transaction
    @Query("SELECT * FROM purchased_item_property WHERE purchasedItemUuid = :itemUuid")
    protected abstract fun getPropertiesForItem(itemUuid: String): List<PurchasedItemProperty>
    
    /**
     * Observes the chat message link together with its [PurchasedItemCollection]s, their items and properties.
     */
    @Transaction
    @Query("SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = :messageUuid")
    public abstract fun getCollectionsFlow(
        messageUuid: String,
    ): LiveData<ChatMessageWithPurchasedItemCollections?>

    /**
     * Inserts a [PurchasedItemCollection] with all of its items and their properties.
     */
    open fun insertCollectionFull(purchasedItemCollectionFull: ChatMessageWithAttachments) {
        // The collection row comes first, and each item is written before its properties, so every
        // item follows the collection it names through purchasedItemCollectionUuid.
        insertCollection(purchasedItemCollectionFull.collection)
        for (e in purchasedItemCollectionFull.items) {
            insertPurchasedItem(e.item)
            for (e2 in e.properties) {
                insertProperty(e2)
            }
        }
    }
    
    /**
     * Updates the collection: existing items and properties are updated, new ones inserted
     * and stored ones that are no longer present deleted.
     */
    open fun updateCollectionFull(purchasedItemCollectionFull: ChatMessageWithAttachments) {
        // Items and properties are not written by this call; the loop below handles them by uuid.
        updateCollection(purchasedItemCollectionFull.collection)
        // Stored items keyed by uuid; each one found in the input is removed from this map, so
        // what remains at the end is deleted. Example: stored A and B, input B and C gives B
        // updated, C inserted and A deleted.
        val existingItems = getItemsForCollection(purchasedItemCollectionFull.collection.uuid)
            .associateBy { it.item.uuid }
            .toMutableMap()
        for (e in purchasedItemCollectionFull.items) {
            val item = e.item
            val itemUuid = item.uuid
            if (existingItems.containsKey(itemUuid)) {
                updatePurchasedItem(item)
                // The item's stored properties get the same treatment as the items: keyed by uuid,
                // and removed from the map once matched.
                val existingProperties = getPropertiesForItem(e.item.uuid)
                    .associateBy { it.uuid }
                    .toMutableMap()
                for (e2 in e.properties) {
                    if (existingProperties.containsKey(e2.uuid)) {
                        updateProperty(e2)
                        // Removing the matched entry keeps it from being deleted after the loop.
                        existingProperties.remove(e2.uuid)
                        continue
                    }
                    insertProperty(e2)
                }
                // Any property still here was stored but missing from the input item, so it is
                // deleted.
                if (existingProperties.isNotEmpty()) {
                    for (property in existingProperties.values) {
                        deleteProperty(property)
                    }
                }
                // Marks the item as matched so the final pass keeps it.
                existingItems.remove(itemUuid)
                continue
            }
            // An item with no stored row is new, so it and all its properties are inserted without
            // any comparison.
            insertPurchasedItem(e.item)
            for (e2 in e.properties) {
                insertProperty(e2)
            }
        }
        // Only stored items never matched by the input reach this point.
        if (existingItems.isNotEmpty()) {
            for (remaining in existingItems.values) {
                deletePurchasedItem(remaining.item)
            }
        }
    }

    // The purchases viewer's source: the message's link with its collections, items and properties
    fun findByMessageUuid(messageUuid: String): LiveData<ChatMessageWithPurchasedItemCollections?> =
        getCollectionsFlow(messageUuid)

    // The database and the collections' batch load, as the message-link queries
    // (ChatMessagesCallable) run them
    @JvmField
    var database: X2.w_2? = null

    /** Fills the list of each collection uuid in [collections] with that collection and its items. */
    fun loadCollectionsByUuids(collections: androidx.collection.ArrayMap<String, ArrayList<ChatMessageWithAttachments>>) {
        // Each uuid key is looked up on its own; the result is appended to that key's list, and a
        // uuid with no stored collection leaves its list unchanged.
        for ((uuid, list) in collections) {
            getCollectionByUuid(uuid)?.let { list.add(it) }
        }
    }
}
