/*
 * Stores and looks up image_meta rows keyed by the string form of an ImageKey. A lookup converts
 * the key with ImageKeyConverter, reads the first matching row, and rebuilds the key, sizes,
 * format, path and date from it. Writes run through adapters given this dao and the database, each
 * wrapped in the same b(), c(), p(), l() sequence. findImageMetasAsync repeats the single lookup
 * for a list of keys.
 */
package app.chat.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import app.converter.DateConverter;
import app.converter.ImageKeyConverter;
import app.image.ImageKey;
import app.model.ImageMeta;

import java.util.Date;

public final class ImageMetaDao {
   public final ImageKeyConverter keyConverter = new ImageKeyConverter(13);
   public final CloseDatabase_Impl database;
   public final MultiEntityInsertAdapter insertAdapter;
   public final EntityDeleteUpdateAdapter deleteAdapter;
   public final EntityDeleteUpdateAdapter updateAdapter;

   public ImageMetaDao(CloseDatabase_Impl database) {
      this.database = database;
      this.insertAdapter = new MultiEntityInsertAdapter(this, database, 0);
      this.deleteAdapter = new EntityDeleteUpdateAdapter(this, database, 1);
      this.updateAdapter = new EntityDeleteUpdateAdapter(this, database, 3);
   }

   public final ImageMeta findImageMeta(ImageKey key) {
      X2.y_2 query = X2.h_2.a(1, "SELECT * FROM image_meta where imageKey = ?");
      String keyValue = ImageKeyConverter.fromImageKey(key);
      // A key that converts to null goes through V(1), so n is only ever called with a non-null
      // string.
      if (keyValue == null) {
         query.V(1);
      } else {
         query.n(1, keyValue);
      }

      X2.w_2 db = this.database;
      db.b();
      Cursor cursor = com.google.common.reflect.d_2.p0(db, query, false);
      ImageMeta result;
      try {
         int imageKeyIndex = U1_2.b0(cursor, "imageKey");
         int widthIndex = U1_2.b0(cursor, "width");
         int heightIndex = U1_2.b0(cursor, "height");
         int formatIndex = U1_2.b0(cursor, "format");
         int imagePathIndex = U1_2.b0(cursor, "imagePath");
         int updatedAtIndex = U1_2.b0(cursor, "updatedAt");
         result = null;
         // Only the first row is used; no row leaves the result null.
         if (cursor.moveToFirst()) {
            ImageKey imageKey = ImageKeyConverter.toImageKey(cursor.isNull(imageKeyIndex) ? null : cursor.getString(imageKeyIndex));
            long width = cursor.getLong(widthIndex);
            long height = cursor.getLong(heightIndex);
            String format = cursor.isNull(formatIndex) ? null : cursor.getString(formatIndex);
            String imagePath = cursor.isNull(imagePathIndex) ? null : cursor.getString(imagePathIndex);
            // A NULL updatedAt reaches DateConverter as a null Long rather than 0, so the
            // converter decides what a missing date becomes.
            Date updatedAt = DateConverter.toDate(cursor.isNull(updatedAtIndex) ? null : Long.valueOf(cursor.getLong(updatedAtIndex)));
            result = new ImageMeta(imageKey, width, height, format, imagePath, updatedAt);
         }
      } finally {
         cursor.close();
         // h() runs after the cursor closes, on every exit path.
         query.h();
      }

      return result;
   }

   public final void insertImageMeta(ImageMeta imageMeta) {
      X2.w_2 db = this.database;
      db.b();
      db.c();

      try {
         // If n throws, p() is skipped, l() still runs, and the exception reaches the caller.
         this.insertAdapter.n(imageMeta);
         db.p();
      } finally {
         db.l();
      }

   }

   // Drops the meta row of an image whose file is gone or replaced
   public final void deleteImageMeta(ImageMeta imageMeta) {
      X2.w_2 db = this.database;
      db.b();
      db.c();
      try {
         // Same sequence as insertImageMeta, but through the adapter built with code 1, which is
         // given the whole ImageMeta.
         this.deleteAdapter.n(imageMeta);
         db.p();
      } finally {
         db.l();
      }
   }

   // The stored metas of the given keys, looked up key by key (keys without a row are left out)
   public final java.util.List<ImageMeta> findImageMetasAsync(java.util.List<ImageKey> keys) {
      java.util.ArrayList<ImageMeta> list = new java.util.ArrayList<>();
      // Each key is a separate query with its own b() call, run one after another on the calling
      // thread in list order. Keys with no row are dropped, a duplicate key appears twice, and an
      // empty list returns empty. For example, keys [k1, k2, k1] with only k1 stored give
      // [meta(k1), meta(k1)].
      for (ImageKey key : keys) {
         ImageMeta meta = findImageMeta(key);
         if (meta != null) {
            list.add(meta);
         }
      }
      return list;
   }
}
