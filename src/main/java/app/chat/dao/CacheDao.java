/*
 * Holds one database handle and three adapters built from it, each given its own fixed integer
 * code. Nothing here runs a query; callers use the public fields directly.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase_Impl;

public final class CacheDao {
   public final CloseDatabase_Impl database;
   public final MultiEntityInsertAdapter deleteAdapter;
   public final EntityDeleteUpdateAdapter insertAdapter;
   public final EntityDeleteUpdateAdapter updateAdapter;

   public CacheDao(CloseDatabase_Impl database) {
      this.database = database;
      this.deleteAdapter = new MultiEntityInsertAdapter(database, 4);
      this.insertAdapter = new EntityDeleteUpdateAdapter(database, 10);
      this.updateAdapter = new EntityDeleteUpdateAdapter(database, 13);
   }
}
