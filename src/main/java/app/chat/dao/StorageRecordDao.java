/*
 * Writes Publisher records through two adapters built on one database. Each write calls b() and
 * c(), then its adapter, then p(), with l() in a finally so it runs even when the adapter throws.
 * deleteStorageRecord hands the record to n on the adapter held in updateAdapter.
 * insertStorageRecord hands it to p on the adapter held in deleteAdapter.
 */
package app.chat.dao;

import com.garnoro.close.persistence.CloseDatabase_Impl;

import app.model.Publisher;

public final class StorageRecordDao {
   public final CloseDatabase_Impl database;
   public final MultiEntityInsertAdapter deleteAdapter;
   public final EntityWriteAdapter insertAdapter;
   public final EntityWriteAdapter updateAdapter;

   public StorageRecordDao(CloseDatabase_Impl database) {
      this.database = database;
      this.deleteAdapter = new MultiEntityInsertAdapter(database, 22);
      this.insertAdapter = new EntityWriteAdapter(database, 13);
      this.updateAdapter = new EntityWriteAdapter(database, 15);
   }

   public final void deleteStorageRecord(Publisher record) {
      X2.w_2 db = this.database;
      db.b();
      db.c();

      try {
         // p() below is reached only if this call returns normally.
         this.updateAdapter.n(record);
         db.p();
      } finally {
         db.l();
      }

   }

   public final void insertStorageRecord(Publisher record) {
      X2.w_2 db = this.database;
      db.b();
      db.c();

      try {
         // Calls p on the MultiEntityInsertAdapter built with code 22. If it throws, p() on the
         // database is skipped and l() still runs.
         this.deleteAdapter.p(record);
         db.p();
      } finally {
         db.l();
      }

   }
}
