/*
 * Reads every event_type_translation row and writes single rows through three adapters built on
 * the same database. Each write calls b() and c(), passes the entity to its adapter, and calls p()
 * only if the adapter returns. It calls l() in a finally, so a throwing adapter skips p() and its
 * exception propagates after l().
 */
package app.chat.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import app.model.EventTypeTranslationEntity;

import java.util.ArrayList;

public final class EventTypeTranslationDao {
   public final CloseDatabase_Impl database;
   public final MultiEntityInsertAdapter insertAdapter;
   public final EntityWriteAdapter updateAdapter;
   public final EntityWriteAdapter deleteAdapter;

   public EventTypeTranslationDao(CloseDatabase_Impl database) {
      this.database = database;
      this.insertAdapter = new MultiEntityInsertAdapter(database, 21);
      this.updateAdapter = new EntityWriteAdapter(database, 10);
      this.deleteAdapter = new EntityWriteAdapter(database, 12);
   }

   public final ArrayList<EventTypeTranslationEntity> findAllEventTypes() {
      X2.y_2 query = X2.h_2.a(0, "SELECT * FROM event_type_translation");
      X2.w_2 db = this.database;
      db.b();
      Cursor cursor = com.google.common.reflect.d_2.p0(db, query, false);
      ArrayList<EventTypeTranslationEntity> list;
      try {
         int eventTypeIndex = U1_2.b0(cursor, "eventType");
         int labelIndex = U1_2.b0(cursor, "label");
         int translationIndex = U1_2.b0(cursor, "translation");
         int idIndex = U1_2.b0(cursor, "id");
         // Pre-sized to the row count. An empty table yields an empty list, never null.
         list = new ArrayList<>(cursor.getCount());

         while(cursor.moveToNext()) {
            String eventType = cursor.isNull(eventTypeIndex) ? null : cursor.getString(eventTypeIndex);
            String label = cursor.isNull(labelIndex) ? null : cursor.getString(labelIndex);
            String translation = cursor.isNull(translationIndex) ? null : cursor.getString(translationIndex);
            EventTypeTranslationEntity entity = new EventTypeTranslationEntity(eventType, label, translation);
            // id is not a constructor argument, so it is assigned to the field after construction,
            // read with getLong for every row.
            entity.id = cursor.getLong(idIndex);
            list.add(entity);
         }
      } finally {
         cursor.close();
         // The query goes to h() only after the cursor is closed, whether or not mapping threw.
         query.h();
      }

      return list;
   }

   // The writes the translation sync makes, each in its own transaction
   public final void insertEventTypeTranslation(EventTypeTranslationEntity entity) {
      X2.w_2 db = this.database;
      db.b();
      db.c();
      try {
         // Insert calls p on its adapter, while update and delete below call n on theirs.
         this.insertAdapter.p(entity);
         db.p();
      } finally {
         db.l();
      }
   }

   public final void updateEventTypeTranslation(EventTypeTranslationEntity entity) {
      X2.w_2 db = this.database;
      db.b();
      db.c();
      try {
         // Same b(), c(), p(), l() sequence as insertEventTypeTranslation, using the adapter built
         // with code 10.
         this.updateAdapter.n(entity);
         db.p();
      } finally {
         db.l();
      }
   }

   public final void deleteEventTypeTranslation(EventTypeTranslationEntity entity) {
      X2.w_2 db = this.database;
      db.b();
      db.c();
      try {
         // Uses the adapter built with code 12; otherwise identical to the update above.
         this.deleteAdapter.n(entity);
         db.p();
      } finally {
         db.l();
      }
   }
}
