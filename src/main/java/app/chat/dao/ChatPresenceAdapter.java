/*
 * Dispatches one map to ShopProductDao by id: 0 calls loadProperties and any other value calls
 * loadShopProducts. The argument is cast to ArrayMap, so another type throws ClassCastException,
 * and kotlin.y_2.a is returned either way.
 */
package app.chat.dao;

public final class ChatPresenceAdapter implements kotlin.jvm.functions.Function1 {
   public final int id;
   public final ShopProductDao handler;

   public ChatPresenceAdapter(ShopProductDao handler, int id) {
      this.id = id;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object map) {
      switch (this.id) {
         case 0:
            this.handler.loadProperties((androidx.collection.ArrayMap) map);
            return kotlin.y_2.a;
         default:
            this.handler.loadShopProducts((androidx.collection.ArrayMap) map);
            return kotlin.y_2.a;
      }
   }
}
