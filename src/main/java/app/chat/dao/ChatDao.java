/*
 * Reads, observes and stores rows of the chat table through the shared CloseDatabase_Impl. getChat
 * maps at most one row into a Chat and turns the three list columns from stored text into Lists
 * with two ChatJsonConverter instances. observeChat and observeChatDetail bind a statement and
 * pass it, together with this dao, to a ChatDetailCallable. insertChat delegates to an
 * EntityInserter built with this dao and the same database.
 */
package app.chat.dao;

import android.database.Cursor;

import app.model.Chat;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import chatconverters.ChatJsonConverter;
import X2.A_2;
import X2.h_2;
import X2.y_2;
import converter.ConverterHelper;

import java.util.List;

public final class ChatDao {

    public final CloseDatabase_Impl database;

    public final EntityUpdater updateAdapter;

    public final EntityInserter insertAdapter;

    public final EntityDeleteUpdateAdapter deleteAdapter;

    /**
     * Decodes both userIds and invitedUserIds; it is built with 0, while the phone-number
     * converter is built with 1.
     */
    public final ChatJsonConverter stringListConverter = new ChatJsonConverter(0);

    public final ChatJsonConverter phoneNumberListConverter = new ChatJsonConverter(1);

    public final ConverterHelper sharedConverter = new ConverterHelper(12);
    
    /**
     * The adapters are created once here and keep this database; the inserter and the updater also
     * get this dao, the delete adapter only the database.
     */
    public ChatDao(CloseDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new EntityInserter(this, database, 1);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 12);
        this.updateAdapter = new EntityUpdater(this, database, 2);
    }

    /**
     * Returns the chat whose id matches, or null when no row matches; only the first row of the
     * cursor is read.
     */
    public Chat getChat(long id) {
        int _argCount = 1;
        final y_2 _statement = h_2.a(_argCount, "SELECT * FROM chat where id = ?");
        int _argIndex = 1;
        _statement.z(_argIndex, id);
        database.b();
        final Cursor _cursor = com.google.common.reflect.d_2.p0(database, _statement, false);
        try {
            final int _cursorIndexOfId = U1_2.b0(_cursor, "id");
            final int _cursorIndexOfShowId = U1_2.b0(_cursor, "showId");
            final int _cursorIndexOfAdminUserId = U1_2.b0(_cursor, "adminUserId");
            final int _cursorIndexOfUnreadMessages = U1_2.b0(_cursor, "unreadMessages");
            final int _cursorIndexOfUserIds = U1_2.b0(_cursor, "userIds");
            final int _cursorIndexOfInvitedUserIds = U1_2.b0(_cursor, "invitedUserIds");
            final int _cursorIndexOfInvitedPhoneNumbers = U1_2.b0(_cursor, "invitedPhoneNumbers");
            final int _cursorIndexOfPublicId = U1_2.b0(_cursor, "publicId");
            final Chat _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpShowId;
                _tmpShowId = _cursor.getLong(_cursorIndexOfShowId);
                final long _tmpAdminUserId;
                _tmpAdminUserId = _cursor.getLong(_cursorIndexOfAdminUserId);
                final long _tmpUnreadMessages;
                _tmpUnreadMessages = _cursor.getLong(_cursorIndexOfUnreadMessages);
                final List _tmpUserIds;
                final String _tmp;
                // A NULL column reaches toList as null rather than being skipped, so the converter
                // decides what an absent list becomes.
                if (_cursor.isNull(_cursorIndexOfUserIds)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfUserIds);
                }
                _tmpUserIds = this.stringListConverter.toList(_tmp);
                final List _tmpInvitedUserIds;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInvitedUserIds)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInvitedUserIds);
                }
                _tmpInvitedUserIds = this.stringListConverter.toList(_tmp_1);
                final List _tmpInvitedPhoneNumbers;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfInvitedPhoneNumbers)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfInvitedPhoneNumbers);
                }
                // Phone numbers go through the converter built with 1, not the one used for the
                // two id lists.
                _tmpInvitedPhoneNumbers = this.phoneNumberListConverter.toList(_tmp_2);
                final String _tmpPublicId;
                if (_cursor.isNull(_cursorIndexOfPublicId)) {
                    _tmpPublicId = null;
                } else {
                    _tmpPublicId = _cursor.getString(_cursorIndexOfPublicId);
                }
                _result = new Chat(_tmpId, _tmpShowId, _tmpAdminUserId, _tmpUnreadMessages, _tmpUserIds, _tmpInvitedUserIds, _tmpInvitedPhoneNumbers, _tmpPublicId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and h is then called on the statement; both run even when
            // a getter or converter throws.
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * The chat with the device's state of it (a LEFT JOIN, so a chat without a stored state still
     * comes, with a null state); reruns when either table changes. The chat screen's view model
     * observes it.
     */
    public A_2 observeChatDetail(long id) {
        final y_2 _statement = h_2.a(1, "SELECT * FROM chat LEFT JOIN local_chat_state ON chat.id = local_chat_state.chatId WHERE chat.id = ?");
        _statement.z(1, id);
        return this.database.e.b(new String[] {
            "chat", "local_chat_state"
        }, false, new ChatDetailCallable(this, _statement, 1));
    }

    /**
     * Differs from observeChatDetail in two ways: only the chat table is named in the array passed
     * to database.e.b, and ChatDetailCallable is built with kind 0 instead of 1.
     */
    public A_2 observeChat(long id) {
        final int _argCount = 1;
        final y_2 _statement = h_2.a(_argCount, "SELECT * FROM chat where id = ?");
        int _argIndex = 1;
        _statement.z(_argIndex, id);
        return this.database.e.b(new String[] {
            "chat"
        }, false, new ChatDetailCallable(this, _statement, 0));
    }

    /**
     * Calls insertAdapter.q between database.c and database.l; database.p is reached only when q
     * returns normally, and l runs on both paths through finally.
     */
    public void insertChat(Chat chat) {
        database.b();
        database.c();
        try {
            insertAdapter.q(chat);
            database.p();
        } finally {
            database.l();
        }
    }

}
