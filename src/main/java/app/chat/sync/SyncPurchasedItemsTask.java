/*
 * Stores a purchased item collection and links it to one chat message. It first compares the
 * incoming collection with the stored one that has the same uuid: a new collection is inserted, a
 * changed one replaces the stored one, and an equal one is left alone. For inserts and
 * replacements, the item images are cached before the write and the syncer's queue is updated
 * afterwards. It then looks up the link row for the message and collection uuids and inserts one
 * if none exists, with each database step in its own transaction.
 */
package app.chat.sync;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;

import java.util.Iterator;
import java.util.TreeMap;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.chat.dao.PurchasedItemCollectionDao;
import db.Queries;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import model.ChatMessagePurchasedItemLink;
import purchase.ChatMessageWrapper;
import purchase.PurchasedItemImageHolder;

public final class SyncPurchasedItemsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchasedItemImageSyncer syncer;
    public final PurchasedItemImageHolder collection;
    public final String chatMessageUuid;

    public SyncPurchasedItemsTask(PurchasedItemImageSyncer syncer, PurchasedItemImageHolder collection, String chatMessageUuid, Continuation continuation) {
        super(2, continuation);
        this.syncer = syncer;
        this.collection = collection;
        this.chatMessageUuid = chatMessageUuid;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        PurchasedItemImageHolder collection = this.collection;
        String chatMessageUuid = this.chatMessageUuid;
        return new SyncPurchasedItemsTask(syncer, collection, chatMessageUuid, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        SyncPurchasedItemsTask task = (SyncPurchasedItemsTask) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        PurchasedItemImageSyncer syncer = this.syncer;
        // Throws a NullPointerException at once if syncer is null, before any database work.
        syncer.getClass();
        ImageCacheManager imageService = syncer.imageService;
        PurchasedItemImageHolder collection = this.collection;
        // The collection uuid serves both for the lookup and as the second key of the link row.
        String collectionUuid = collection.getCollection().uuid;
        PurchasedItemCollectionDao dao = syncer.dao;
        PurchasedItemImageHolder collectionByUuid = dao.getCollectionByUuid(collectionUuid);
        RoomDatabase database = dao.database;
        // When the stored collection equals the incoming one, nothing is cached, written or
        // enqueued, and control goes straight to the link check.
        if (collectionByUuid != null) {
            // a changed collection replaces the stored one
            if (!collectionByUuid.equals(collection)) {
                // Images are cached for every item first, outside the transaction that follows.
                Iterator iterator = collection.items.iterator();
                while (iterator.hasNext()) {
                    imageService.cacheImage(((ChatMessageWrapper) iterator.next()).getItem().imageRef);
                }
                // endTransaction in the finally block commits only if setTransactionSuccessful was
                // reached, so an exception in updateCollection rolls the update back.
                database.beginTransaction();
                try {
                    dao.updateCollection(collection);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                syncer.dequeue(collectionByUuid);
                syncer.enqueue(collection);
            }
        } else {
            Iterator iterator = collection.items.iterator();
            while (iterator.hasNext()) {
                imageService.cacheImage(((ChatMessageWrapper) iterator.next()).getItem().imageRef);
            }
            database.beginTransaction();
            try {
                dao.insertCollection(collection);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            syncer.enqueue(collection);
        }
        RoomDatabase queryDatabase = dao.database;
        TreeMap queryPool = RoomSQLiteQuery.queryPool;
        // Two bind slots, one for the message uuid and one for the collection uuid; SQLite
        // arguments are numbered from 1.
        RoomSQLiteQuery query = Queries.acquire(2,
                "SELECT * FROM chat_message_x_purchased_item_collection WHERE chatMessageUuid = ? AND purchasedItemCollectionUuid = ?");
        String chatMessageUuid = this.chatMessageUuid;
        // A null uuid is bound as SQL NULL rather than as a string.
        if (chatMessageUuid == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, chatMessageUuid);
        }
        if (collectionUuid == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, collectionUuid);
        }
        // Room's check that this blocking read is not made from inside a suspending transaction.
        queryDatabase.assertNotSuspendingTransaction();
        queryDatabase.beginTransaction();
        Object link;
        try {
            // The read runs inside its own transaction; the cursor is closed and the query
            // released in the inner finally block, before the transaction ends.
            Cursor cursor = com.google.common.reflect.d_2.p0(queryDatabase, query, false);
            try {
                int chatMessageUuidIndex = U1_2.b0(cursor, "chatMessageUuid");
                int collectionUuidIndex = U1_2.b0(cursor, "purchasedItemCollectionUuid");
                boolean moveToFirst = cursor.moveToFirst();
                String linkedCollectionUuid = null;
                link = null;
                // Only the first matching row is read; when a row exists, link ends up as a
                // ChatMessagePurchasedItemLink whatever its columns hold, and it stays null only
                // when no row matched.
                if (moveToFirst) {
                    String linkedMessageUuid = cursor.isNull(chatMessageUuidIndex) ? null : cursor.getString(chatMessageUuidIndex);
                    if (!cursor.isNull(collectionUuidIndex)) {
                        linkedCollectionUuid = cursor.getString(collectionUuidIndex);
                        link = linkedCollectionUuid;
                    }
                    link = new ChatMessagePurchasedItemLink(linkedMessageUuid, linkedCollectionUuid);
                }
                queryDatabase.setTransactionSuccessful();
            } finally {
                cursor.close();
                // release hands the query back to Room's shared pool, so the query must not be
                // used after this.
                query.release();
            }
        } finally {
            queryDatabase.endTransaction();
        }
        // the message is linked to the collection only once
        if (link == null) {
            // Example: message uuid m1 and collection c1 with no stored link row produce one new
            // row (m1, c1); running the task again finds that row and inserts nothing.
            ChatMessagePurchasedItemLink newLink = new ChatMessagePurchasedItemLink(chatMessageUuid, collectionUuid);
            RoomDatabase linkDatabase = dao.database;
            linkDatabase.assertNotSuspendingTransaction();
            linkDatabase.beginTransaction();
            try {
                dao.chatMessageLinkInsert.insert(newLink);
                linkDatabase.setTransactionSuccessful();
            } finally {
                linkDatabase.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
