/*
 * Reads and stores local_chat_state rows through the shared CloseDatabase_Impl. getLocalChatState
 * looks a row up by chatId rather than by its own localChatStateId. It maps at most one such row
 * into a LocalChatState, converting the tab column with ConverterHelper and the presence column by
 * enum constant name. insertLocalChatState delegates to a MultiEntityInsertAdapter built with this
 * dao.
 */
package app.chat.dao;

import android.database.Cursor;

import entities.LocalChatState;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import converter.ConverterHelper;
import X2.h_2;
import X2.y_2;
import app.enums.ChatPresenceState;
import app.enums.ChatTab;

public final class LocalChatStateDao {

    public final CloseDatabase_Impl database;

    public final MultiEntityInsertAdapter insertAdapter;

    /**
     * The adapter is built with index 10 and keeps both this dao and the database.
     */
    public LocalChatStateDao(CloseDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 10);
    }

    /**
     * Returns null when no row has the given chatId; if several rows match, only the first row the
     * cursor yields is used.
     */
    public LocalChatState getLocalChatState(long chatId) {
        int _argCount = 1;
        final y_2 _statement = h_2.a(_argCount, "SELECT * FROM local_chat_state WHERE chatId = ?");
        int _argIndex = 1;
        _statement.z(_argIndex, chatId);
        database.b();
        final Cursor _cursor = com.google.common.reflect.d_2.p0(database, _statement, false);
        try {
            final int _cursorIndexOfLocalChatStateId = U1_2.b0(_cursor, "localChatStateId");
            final int _cursorIndexOfChatId = U1_2.b0(_cursor, "chatId");
            final int _cursorIndexOfNotDownloadedChatMessages = U1_2.b0(_cursor, "notDownloadedChatMessages");
            final int _cursorIndexOfUnreadChatMessages = U1_2.b0(_cursor, "unreadChatMessages");
            final int _cursorIndexOfUnreadInfoMessages = U1_2.b0(_cursor, "unreadInfoMessages");
            final int _cursorIndexOfLastOpenedTabIndex = U1_2.b0(_cursor, "lastOpenedTabIndex");
            final int _cursorIndexOfChatPresenceState = U1_2.b0(_cursor, "chatPresenceState");
            final LocalChatState _result;
            if (_cursor.moveToFirst()) {
                final long _tmpLocalChatStateId;
                _tmpLocalChatStateId = _cursor.getLong(_cursorIndexOfLocalChatStateId);
                final long _tmpChatId;
                _tmpChatId = _cursor.getLong(_cursorIndexOfChatId);
                final long _tmpNotDownloadedChatMessages;
                // The three counters are read with getLong without a NULL check, unlike the two
                // columns below.
                _tmpNotDownloadedChatMessages = _cursor.getLong(_cursorIndexOfNotDownloadedChatMessages);
                final long _tmpUnreadChatMessages;
                _tmpUnreadChatMessages = _cursor.getLong(_cursorIndexOfUnreadChatMessages);
                final long _tmpUnreadInfoMessages;
                _tmpUnreadInfoMessages = _cursor.getLong(_cursorIndexOfUnreadInfoMessages);
                final ChatTab _tmpLastOpenedTabIndex;
                final Integer _tmp;
                // The tab is stored as an integer; a NULL column reaches toChatTab as null, and a
                // stored 2 is passed on as Integer 2 for the converter to map.
                if (_cursor.isNull(_cursorIndexOfLastOpenedTabIndex)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfLastOpenedTabIndex);
                }
                _tmpLastOpenedTabIndex = ConverterHelper.toChatTab(_tmp);
                final ChatPresenceState _tmpChatPresenceState;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfChatPresenceState)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfChatPresenceState);
                }
                // The stored text must equal a ChatPresenceState constant name exactly, since
                // Enum.valueOf throws IllegalArgumentException for any other string; a NULL column
                // gives a null state.
                _tmpChatPresenceState = _tmp_1 != null ? Enum.valueOf(ChatPresenceState.class, _tmp_1) : null;
                _result = new LocalChatState(_tmpLocalChatStateId, _tmpChatId, _tmpNotDownloadedChatMessages, _tmpUnreadChatMessages, _tmpUnreadInfoMessages, _tmpLastOpenedTabIndex, _tmpChatPresenceState);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.h();
        }
    }

    /**
     * Same bracket as the other inserts: insertAdapter.q runs between database.c and database.l,
     * and database.p follows only a normal return of q.
     */
    public void insertLocalChatState(LocalChatState localChatState) {
        database.b();
        database.c();
        try {
            insertAdapter.q(localChatState);
            database.p();
        } finally {
            database.l();
        }
    }

}
