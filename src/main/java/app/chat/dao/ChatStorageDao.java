/*
 * Reads one chat_storage row matched on chat id, show id and name, and holds adapters built on the
 * same database. The constructor passes this dao to two of the adapters. findChatStorage binds its
 * three arguments, maps the first matching row to a ChatStorageEntity and returns null when none
 * matches.
 */
package app.chat.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import app.enums.ChatStorageType;
import app.model.ChatStorageEntity;

public final class ChatStorageDao {
   public final CloseDatabase_Impl database;
   public final MultiEntityInsertAdapter deleteAdapter;
   public final EntityWriteAdapter updateAdapter;

   public ChatStorageDao(CloseDatabase_Impl database) {
      this.database = database;
      this.deleteAdapter = new MultiEntityInsertAdapter(this, database, 15);
      // Constructed but not kept.
      new EntityWriteAdapter(database, 3);
      this.updateAdapter = new EntityWriteAdapter(this, database, 5);
   }

   public final ChatStorageEntity findChatStorage(long chatId, String name, long showId) {
      X2.y_2 query = X2.h_2.a(3, "SELECT * FROM chat_storage where chatId = ? AND showId = ? AND name = ?");
      // Placeholders are bound in query order (chatId, showId, name), which differs from the
      // parameter order (chatId, name, showId).
      query.z(1, chatId);
      query.z(2, showId);
      query.n(3, name);
      X2.w_2 db = this.database;
      db.b();
      Cursor cursor = com.google.common.reflect.d_2.p0(db, query, false);
      ChatStorageEntity result;
      try {
         int idIndex = U1_2.b0(cursor, "id");
         int chatIdIndex = U1_2.b0(cursor, "chatId");
         int showIdIndex = U1_2.b0(cursor, "showId");
         int typeIndex = U1_2.b0(cursor, "type");
         int nameIndex = U1_2.b0(cursor, "name");
         int valueIndex = U1_2.b0(cursor, "value");
         result = null;
         if (cursor.moveToFirst()) {
            long id = cursor.getLong(idIndex);
            long rowChatId = cursor.getLong(chatIdIndex);
            long rowShowId = cursor.getLong(showIdIndex);
            String typeName;
            if (cursor.isNull(typeIndex)) {
               typeName = null;
            } else {
               typeName = cursor.getString(typeIndex);
            }

            // type holds an enum constant name. NULL gives a null type, and an unknown name makes
            // valueOf throw IllegalArgumentException, after which the finally still runs.
            ChatStorageType type = typeName != null ? ChatStorageType.valueOf(typeName) : null;
            String rowName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
            String value = cursor.isNull(valueIndex) ? null : cursor.getString(valueIndex);
            result = new ChatStorageEntity(id, rowChatId, rowShowId, type, rowName, value);
         }
      } finally {
         // h() runs after the cursor is closed, on both normal and exceptional exit.
         cursor.close();
         query.h();
      }

      return result;
   }
}
