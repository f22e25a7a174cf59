/*
 * Runs one chat lookup against a query it is handed and turns the first result row into model
 * objects. The int id picks the shape. 0 builds a bare Chat from eight columns. Any other value
 * builds a ChatDetail that pairs that Chat with an optional LocalChatState read from seven more
 * columns of the same row. Both shapes use the parent dao's database and its two list converters,
 * and both return null when there is no row. The query is passed to h() only from finalize, never
 * from call().
 */
package app.chat.dao;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import converter.ConverterHelper;
import app.enums.ChatPresenceState;
import app.enums.ChatTab;
import chatconverters.ChatJsonConverter;
import entities.LocalChatState;
import app.model.Chat;
import app.relation.ChatDetail;

import java.util.List;
import java.util.concurrent.Callable;

public final class ChatDetailCallable implements Callable {
   /**
    * Selects the branch in both call() and finalize. Only 0 is tested, so every other value,
    * negative ones included, takes the ChatDetail path.
    */
   public final int id;
   public final ChatDao dao;
   /**
    * Supplied by the caller. This class binds nothing on it; it only passes it along in call() and
    * finalize.
    */
   public final X2.y_2 query;

   public ChatDetailCallable(ChatDao dao, X2.y_2 query, int id) {
      this.id = id;
      this.dao = dao;
      this.query = query;
   }

   @Override
   public final Object call() {
      switch (this.id) {
         case 0:
            {
               ChatDao dao = this.dao;
               ChatJsonConverter stringListConverter = dao.stringListConverter;
               // The flag passed here is false, where ChatMessagesCallable passes true. Unlike
               // that class, this read makes no c(), p() or l() calls on the database.
               Cursor cursor = com.google.common.reflect.d_2.p0(dao.database, this.query, false);
               Object result;
               try {
                  int idIndex = U1_2.b0(cursor, "id");
                  int showIdIndex = U1_2.b0(cursor, "showId");
                  int adminUserIdIndex = U1_2.b0(cursor, "adminUserId");
                  int unreadMessagesIndex = U1_2.b0(cursor, "unreadMessages");
                  int userIdsIndex = U1_2.b0(cursor, "userIds");
                  int invitedUserIdsIndex = U1_2.b0(cursor, "invitedUserIds");
                  int invitedPhoneNumbersIndex = U1_2.b0(cursor, "invitedPhoneNumbers");
                  int publicIdIndex = U1_2.b0(cursor, "publicId");
                  result = null;
                  // Only the first row is read. Further matching rows are ignored, and with no
                  // rows the result stays null.
                  if (cursor.moveToFirst()) {
                     long chatId = cursor.getLong(idIndex);
                     long showId = cursor.getLong(showIdIndex);
                     long adminUserId = cursor.getLong(adminUserIdIndex);
                     long unreadMessages = cursor.getLong(unreadMessagesIndex);
                     // A NULL column reaches the converter as null rather than being skipped, so
                     // toList decides what an absent list becomes.
                     List userIds = stringListConverter.toList(cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                     List invitedUserIds = stringListConverter.toList(cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                     String invitedPhoneNumbers = cursor.isNull(invitedPhoneNumbersIndex) ? null : cursor.getString(invitedPhoneNumbersIndex);
                     // Phone numbers are decoded by phoneNumberListConverter, while both id lists
                     // go through stringListConverter.
                     List phoneNumbers = dao.phoneNumberListConverter.toList(invitedPhoneNumbers);
                     String publicId = cursor.isNull(publicIdIndex) ? null : cursor.getString(publicIdIndex);
                     result = new Chat(chatId, showId, adminUserId, unreadMessages, userIds, invitedUserIds, phoneNumbers, publicId);
                  }
               } finally {
                  cursor.close();
               }

               return result;
            }
         default:
            {
               // Reads the same eight chat columns as case 0, plus seven local-state columns, all
               // from one row, so the query's row is expected to carry both sets.
               ChatDao dao = this.dao;
               CloseDatabase_Impl database = dao.database;
               ChatJsonConverter stringListConverter = dao.stringListConverter;
               Cursor cursor = com.google.common.reflect.d_2.p0(database, this.query, false);
               Object result;
               try {
                  int idIndex = U1_2.b0(cursor, "id");
                  int showIdIndex = U1_2.b0(cursor, "showId");
                  int adminUserIdIndex = U1_2.b0(cursor, "adminUserId");
                  int unreadMessagesIndex = U1_2.b0(cursor, "unreadMessages");
                  int userIdsIndex = U1_2.b0(cursor, "userIds");
                  int invitedUserIdsIndex = U1_2.b0(cursor, "invitedUserIds");
                  int invitedPhoneNumbersIndex = U1_2.b0(cursor, "invitedPhoneNumbers");
                  int publicIdIndex = U1_2.b0(cursor, "publicId");
                  int localChatStateIdIndex = U1_2.b0(cursor, "localChatStateId");
                  int chatIdIndex = U1_2.b0(cursor, "chatId");
                  int notDownloadedIndex = U1_2.b0(cursor, "notDownloadedChatMessages");
                  int unreadChatMessagesIndex = U1_2.b0(cursor, "unreadChatMessages");
                  int unreadInfoMessagesIndex = U1_2.b0(cursor, "unreadInfoMessages");
                  int lastOpenedTabIndex = U1_2.b0(cursor, "lastOpenedTabIndex");
                  int presenceStateIndex = U1_2.b0(cursor, "chatPresenceState");
                  result = null;
                  if (cursor.moveToFirst()) {
                     long chatId = cursor.getLong(idIndex);
                     long showId = cursor.getLong(showIdIndex);
                     long adminUserId = cursor.getLong(adminUserIdIndex);
                     long unreadMessages = cursor.getLong(unreadMessagesIndex);
                     List userIds = stringListConverter.toList(cursor.isNull(userIdsIndex) ? null : cursor.getString(userIdsIndex));
                     List invitedUserIds = stringListConverter.toList(cursor.isNull(invitedUserIdsIndex) ? null : cursor.getString(invitedUserIdsIndex));
                     String invitedPhoneNumbers = cursor.isNull(invitedPhoneNumbersIndex) ? null : cursor.getString(invitedPhoneNumbersIndex);
                     List phoneNumbers = dao.phoneNumberListConverter.toList(invitedPhoneNumbers);
                     String publicId = cursor.isNull(publicIdIndex) ? null : cursor.getString(publicIdIndex);
                     Chat chat = new Chat(chatId, showId, adminUserId, unreadMessages, userIds, invitedUserIds, phoneNumbers, publicId);
                     LocalChatState state;
                     // The joined local state is absent when all of its columns are null.
                     if (cursor.isNull(localChatStateIdIndex) && cursor.isNull(chatIdIndex) && cursor.isNull(notDownloadedIndex) && cursor.isNull(unreadChatMessagesIndex)
                           && cursor.isNull(unreadInfoMessagesIndex) && cursor.isNull(lastOpenedTabIndex) && cursor.isNull(presenceStateIndex)) {
                        state = null;
                     } else {
                        // Reached when at least one state column is non-null. The five long
                        // columns are then read with getLong even if some are NULL, so a row where
                        // only chatPresenceState is set still yields a LocalChatState.
                        long localChatStateId = cursor.getLong(localChatStateIdIndex);
                        long stateChatId = cursor.getLong(chatIdIndex);
                        long notDownloaded = cursor.getLong(notDownloadedIndex);
                        long unreadChatMessages = cursor.getLong(unreadChatMessagesIndex);
                        long unreadInfoMessages = cursor.getLong(unreadInfoMessagesIndex);
                        // NULL is kept as a null Integer rather than 0, so toChatTab sees the
                        // absence and decides the tab itself.
                        Integer tabIndex = cursor.isNull(lastOpenedTabIndex) ? null : Integer.valueOf(cursor.getInt(lastOpenedTabIndex));
                        ChatTab tab = ConverterHelper.toChatTab(tabIndex);
                        String presenceName;
                        if (cursor.isNull(presenceStateIndex)) {
                           presenceName = null;
                        } else {
                           presenceName = cursor.getString(presenceStateIndex);
                        }

                        // Presence is stored as an enum constant name. NULL leaves presence null,
                        // while a name that matches no ChatPresenceState constant makes valueOf
                        // throw IllegalArgumentException; the finally still closes the cursor
                        // before the exception leaves call().
                        ChatPresenceState presence = null;
                        if (presenceName != null) {
                           presence = ChatPresenceState.valueOf(presenceName);
                        }

                        state = new LocalChatState(localChatStateId, stateChatId, notDownloaded, unreadChatMessages, unreadInfoMessages, tab, presence);
                     }

                     // The Chat half is always set here; only the state half can be null.
                     result = new ChatDetail(chat, state);
                  }
               } finally {
                  cursor.close();
               }

               return result;
            }
      }
   }

   @Override
   public final void finalize() {
      // Both branches do the same thing, so the id makes no difference here. finalize runs only
      // when the collector reclaims this object, so h() is called at that point and not when
      // call() returns.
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
