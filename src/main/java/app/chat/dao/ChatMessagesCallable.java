/*
 * Loads links between chat messages and purchased-item collections, and pairs each link with the
 * collection data held for its UUID. id 0 returns a ChatMessageGroup for the first row, or null;
 * any other id returns one group per row. Both branches call c() on the database first and l() in
 * the outermost finally. Each reads the cursor twice: first to gather distinct collection UUIDs
 * into an ArrayMap, then to build groups. The map goes to the dao's loadCollectionsByUuids between
 * the two passes, and p() is reached only if the second pass completes without throwing.
 */
package app.chat.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;

import entities.ChatMessagePurchasedItemCollectionLink;
import app.relation.ChatMessageGroup;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ChatMessagesCallable implements Callable {
   public final int id;
   public final PurchasedItemCollectionDao dao;
   public final X2.y_2 query;

   public ChatMessagesCallable(PurchasedItemCollectionDao dao, X2.y_2 query, int id) {
      this.id = id;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.id) {
         case 0:
            {
               PurchasedItemCollectionDao dao = this.dao;
               X2.w_2 db = dao.database;
               db.c();
               Object result;
               try {
                  Cursor cursor = com.google.common.reflect.d_2.p0(db, this.query, true);
                  try {
                     int messageUuidIndex = U1_2.b0(cursor, "chatMessageUuid");
                     int collectionUuidIndex = U1_2.b0(cursor, "purchasedItemCollectionUuid");
                     // Keys are collection UUIDs. Each value starts as an empty ArrayList, and
                     // this map is what loadCollectionsByUuids receives.
                     androidx.collection.ArrayMap collections = new androidx.collection.ArrayMap(0);
                     // Collect the collection keys first so their items can be loaded together.
                     while (cursor.moveToNext()) {
                        String key = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                        // NULL UUIDs never become keys. A UUID seen on several rows gets a single
                        // entry, so rows linking to the same collection share one list object.
                        if (key != null && !collections.containsKey(key)) {
                           collections.put(key, new ArrayList<>());
                        }
                     }

                     // Rewinds to before the first row. The default branch's moveToNext loop
                     // depends on this to start at row 0; case 0 uses moveToFirst instead.
                     cursor.moveToPosition(-1);
                     // Runs after the map is complete and before any group is built, so each group
                     // receives whatever value the map holds for its key once this call returns.
                     dao.loadCollectionsByUuids(collections);
                     result = null;
                     if (cursor.moveToFirst()) {
                        String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                        String collectionUuid = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                        ChatMessagePurchasedItemCollectionLink message = new ChatMessagePurchasedItemCollectionLink(messageUuid, collectionUuid);
                        String key = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                        // A row without a collection UUID gets a fresh empty list instead of a map
                        // lookup.
                        ArrayList items = key != null ? (ArrayList) collections.get(key) : new ArrayList<>();
                        ChatMessageGroup group = new ChatMessageGroup();
                        group.chatMessage = message;
                        group.items = items;
                        result = group;
                     }

                     // Reached only if everything above returned normally. On an exception this is
                     // skipped, the cursor still closes, and l() runs.
                     db.p();
                  } finally {
                     cursor.close();
                  }
               } finally {
                  // Runs after the inner finally has closed the cursor, on both normal and
                  // exceptional exit.
                  db.l();
               }

               return result;
            }
         default:
            {
               PurchasedItemCollectionDao dao = this.dao;
               X2.w_2 db = dao.database;
               db.c();
               ArrayList list;
               try {
                  Cursor cursor = com.google.common.reflect.d_2.p0(db, this.query, true);
                  try {
                     int messageUuidIndex = U1_2.b0(cursor, "chatMessageUuid");
                     int collectionUuidIndex = U1_2.b0(cursor, "purchasedItemCollectionUuid");
                     androidx.collection.ArrayMap collections = new androidx.collection.ArrayMap(0);
                     // Collect the collection keys first so their items can be loaded together.
                     while (cursor.moveToNext()) {
                        String key = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                        if (key != null && !collections.containsKey(key)) {
                           collections.put(key, new ArrayList<>());
                        }
                     }

                     cursor.moveToPosition(-1);
                     dao.loadCollectionsByUuids(collections);
                     // Pre-sized to the row count. An empty result gives an empty list, not null.
                     list = new ArrayList<>(cursor.getCount());
                     while (cursor.moveToNext()) {
                        String messageUuid = cursor.isNull(messageUuidIndex) ? null : cursor.getString(messageUuidIndex);
                        String collectionUuid = cursor.isNull(collectionUuidIndex) ? null : cursor.getString(collectionUuidIndex);
                        ChatMessagePurchasedItemCollectionLink message = new ChatMessagePurchasedItemCollectionLink(messageUuid, collectionUuid);
                        String key;
                        if (cursor.isNull(collectionUuidIndex)) {
                           key = null;
                        } else {
                           key = cursor.getString(collectionUuidIndex);
                        }

                        // Example: rows (m1, A), (m2, A) and (m3, NULL) give m1 and m2 the same
                        // list stored under A, and m3 its own new empty list.
                        ArrayList items = key != null ? (ArrayList) collections.get(key) : new ArrayList<>();
                        ChatMessageGroup group = new ChatMessageGroup();
                        group.chatMessage = message;
                        group.items = items;
                        list.add(group);
                     }

                     db.p();
                  } finally {
                     cursor.close();
                  }
               } finally {
                  db.l();
               }

               return list;
            }
      }
   }

   @Override
   public final void finalize() {
      // Either id leads to one h() call on the query, made when the collector finalizes this
      // object.
      switch (this.id) {
         case 0:
            this.query.h();
            return;
         default:
            this.query.h();
            return;
      }
   }
}
