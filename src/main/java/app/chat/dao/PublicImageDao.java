/*
 * Looks up and writes public_image rows keyed by the string form of an ImageKey. findPublicImage
 * converts the key, reads the first matching row and rebuilds a PublicImageEntity from key, url,
 * width, height and format, returning null when nothing matches. Insert and update each call b()
 * and c(), pass the entity to an adapter given this dao, call p() only if the adapter returns, and
 * call l() in a finally.
 */
package app.chat.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import app.converter.ImageKeyConverter;
import app.image.ImageKey;
import app.model.PublicImageEntity;

public final class PublicImageDao {
   public final CloseDatabase_Impl database;
   public final MultiEntityInsertAdapter insertAdapter;
   public final EntityWriteAdapter deleteAdapter;
   public final EntityWriteAdapter updateAdapter;

   public PublicImageDao(CloseDatabase_Impl database) {
      this.database = database;
      this.insertAdapter = new MultiEntityInsertAdapter(this, database, 17);
      this.deleteAdapter = new EntityWriteAdapter(this, database, 6);
      this.updateAdapter = new EntityWriteAdapter(this, database, 7);
   }

   public final PublicImageEntity findPublicImage(ImageKey key) {
      X2.y_2 query = X2.h_2.a(1, "SELECT * FROM public_image where imageKey = ?");
      String keyValue = ImageKeyConverter.fromImageKey(key);
      // A null converted key goes through V(1), so n only receives a non-null string.
      if (keyValue == null) {
         query.V(1);
      } else {
         query.n(1, keyValue);
      }

      X2.w_2 db = this.database;
      db.b();
      Cursor cursor = com.google.common.reflect.d_2.p0(db, query, false);
      PublicImageEntity result;
      try {
         int imageKeyIndex = U1_2.b0(cursor, "imageKey");
         int urlIndex = U1_2.b0(cursor, "url");
         int widthIndex = U1_2.b0(cursor, "width");
         int heightIndex = U1_2.b0(cursor, "height");
         int formatIndex = U1_2.b0(cursor, "format");
         result = null;
         // Extra matching rows are ignored; with no row the result stays null.
         if (cursor.moveToFirst()) {
            ImageKey imageKey = ImageKeyConverter.toImageKey(cursor.isNull(imageKeyIndex) ? null : cursor.getString(imageKeyIndex));
            String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
            // Width and height are read as longs with getLong and are not null-checked, unlike the
            // string columns.
            long width = cursor.getLong(widthIndex);
            long height = cursor.getLong(heightIndex);
            String format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
            result = new PublicImageEntity(imageKey, url, width, height, format);
         }
      } finally {
         cursor.close();
         // The query reaches h() after the cursor closes, even when mapping threw.
         query.h();
      }

      return result;
   }

   public final void insertPublicImage(PublicImageEntity publicImage) {
      X2.w_2 db = this.database;
      db.b();
      db.c();

      try {
         // If n throws, p() is skipped, l() still runs, and the exception propagates.
         this.insertAdapter.n(publicImage);
         db.p();
      } finally {
         db.l();
      }

   }

   // Rewrites the stored row of an image whose source changed
   public final void updatePublicImage(PublicImageEntity publicImage) {
      X2.w_2 db = this.database;
      db.b();
      db.c();
      try {
         // Uses the adapter built with code 7, with the same step order as insertPublicImage.
         this.updateAdapter.n(publicImage);
         db.p();
      } finally {
         db.l();
      }
   }
}
