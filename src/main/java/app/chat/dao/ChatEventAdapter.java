/*
 * Routes one map to a loader on PurchasedItemCollectionDao chosen by id: 0 calls
 * loadItemsForCollections, 1 calls loadPropertiesForItems, and any other value calls
 * loadCollectionsByUuids. The argument is cast to ArrayMap, so any other type throws
 * ClassCastException. Every branch returns kotlin.y_2.a.
 */
package app.chat.dao;

public final class ChatEventAdapter implements kotlin.jvm.functions.Function1 {
   public final int id;
   public final PurchasedItemCollectionDao handler;

   public ChatEventAdapter(PurchasedItemCollectionDao handler, int id) {
      this.id = id;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object map) {
      switch (this.id) {
         case 0:
            this.handler.loadItemsForCollections((androidx.collection.ArrayMap) map);
            return kotlin.y_2.a;
         case 1:
            this.handler.loadPropertiesForItems((androidx.collection.ArrayMap) map);
            return kotlin.y_2.a;
         default:
            this.handler.loadCollectionsByUuids((androidx.collection.ArrayMap) map);
            return kotlin.y_2.a;
      }
   }
}
