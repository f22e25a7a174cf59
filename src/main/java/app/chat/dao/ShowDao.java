/*
 * Reads, observes, inserts and updates rows of the show table through the shared
 * CloseDatabase_Impl. getShow maps at most one row into a Show. It turns two long columns into
 * Dates with DateConverter and three int columns into booleans. observeShow passes its bound
 * statement and this dao to an r0_2 built with 5. Each write goes through an adapter made in the
 * constructor and is wrapped in the same database bracket used by the other daos here.
 */
package app.chat.dao;

import android.database.Cursor;

import app.model.Show;

import com.google.android.gms.internal.measurement.U1_2;
import com.google.android.gms.measurement.internal.r0_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import X2.A_2;
import X2.h_2;
import X2.y_2;
import app.converter.DateConverter;

import java.util.Date;

public final class ShowDao {

    public final CloseDatabase_Impl database;

    public final MultiEntityInsertAdapter insertAdapter;

    public final EntityDeleteUpdateAdapter updateAdapter;

    public final EntityDeleteUpdateAdapter deleteAdapter;

    public final DateConverter dateConverter = new DateConverter(12);
    /**
     * The insert adapter gets index 7 and this dao, the update adapter index 17 and this dao, and
     * the delete adapter index 15 with only the database.
     */
    public ShowDao(CloseDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 7);
        this.deleteAdapter = new EntityDeleteUpdateAdapter(database, 15);
        this.updateAdapter = new EntityDeleteUpdateAdapter(this, database, 17);
    }

    /**
     * Returns the show with the given id, or null when the cursor has no row; all seventeen Show
     * constructor arguments are read from the first row in the order the constructor takes them.
     */
    public Show getShow(long id) {
        int _argCount = 1;
        final y_2 _statement = h_2.a(_argCount, "SELECT * FROM show where id = ?");
        int _argIndex = 1;
        _statement.z(_argIndex, id);
        database.b();
        final Cursor _cursor = com.google.common.reflect.d_2.p0(database, _statement, false);
        try {
            // Each column's position is taken from U1_2.b0 once, before the row is read, and is
            // reused by the getters below.
            final int _cursorIndexOfId = U1_2.b0(_cursor, "id");
            final int _cursorIndexOfPublisherId = U1_2.b0(_cursor, "publisherId");
            final int _cursorIndexOfName = U1_2.b0(_cursor, "name");
            final int _cursorIndexOfEventType = U1_2.b0(_cursor, "eventType");
            final int _cursorIndexOfChatNickname = U1_2.b0(_cursor, "chatNickname");
            final int _cursorIndexOfStartDateTime = U1_2.b0(_cursor, "startDateTime");
            final int _cursorIndexOfEndDateTime = U1_2.b0(_cursor, "endDateTime");
            final int _cursorIndexOfDisplayStartDateTime = U1_2.b0(_cursor, "displayStartDateTime");
            final int _cursorIndexOfVenue = U1_2.b0(_cursor, "venue");
            final int _cursorIndexOfOptInText = U1_2.b0(_cursor, "optInText");
            final int _cursorIndexOfOptOutText = U1_2.b0(_cursor, "optOutText");
            final int _cursorIndexOfUseServerSms = U1_2.b0(_cursor, "useServerSms");
            final int _cursorIndexOfSmsInvitationMessage = U1_2.b0(_cursor, "smsInvitationMessage");
            final int _cursorIndexOfChatMessageBackgroundColor = U1_2.b0(_cursor, "chatMessageBackgroundColor");
            final int _cursorIndexOfChatMessageTextColor = U1_2.b0(_cursor, "chatMessageTextColor");
            final int _cursorIndexOfInviteFriendsEnabled = U1_2.b0(_cursor, "inviteFriendsEnabled");
            final int _cursorIndexOfPublicId = U1_2.b0(_cursor, "publicId");
            final Show _result;
            // moveToFirst returns false on an empty cursor, which leads to the null result.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpPublisherId;
                _tmpPublisherId = _cursor.getLong(_cursorIndexOfPublisherId);
                final String _tmpName;
                // Text columns keep SQL NULL as a Java null rather than an empty string, so name,
                // eventType and the other strings may be null on the Show.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpEventType;
                if (_cursor.isNull(_cursorIndexOfEventType)) {
                    _tmpEventType = null;
                } else {
                    _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
                }
                final String _tmpChatNickname;
                if (_cursor.isNull(_cursorIndexOfChatNickname)) {
                    _tmpChatNickname = null;
                } else {
                    _tmpChatNickname = _cursor.getString(_cursorIndexOfChatNickname);
                }
                // A NULL startDateTime reaches DateConverter.toDate as a null Long; a stored value
                // such as 0 is boxed and passed on unchanged for the converter to turn into a
                // Date.
                final Date _tmpStartDateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfStartDateTime);
                }
                _tmpStartDateTime = DateConverter.toDate(_tmp);
                final Date _tmpEndDateTime;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfEndDateTime)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfEndDateTime);
                }
                _tmpEndDateTime = DateConverter.toDate(_tmp_1);
                // Booleans are stored as integers: any nonzero value, for example 1 or 2, yields
                // true, and only 0 yields false; this column is read with no NULL check.
                final boolean _tmpDisplayStartDateTime;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfDisplayStartDateTime);
                _tmpDisplayStartDateTime = _tmp_2 != 0;
                final String _tmpVenue;
                if (_cursor.isNull(_cursorIndexOfVenue)) {
                    _tmpVenue = null;
                } else {
                    _tmpVenue = _cursor.getString(_cursorIndexOfVenue);
                }
                final String _tmpOptInText;
                if (_cursor.isNull(_cursorIndexOfOptInText)) {
                    _tmpOptInText = null;
                } else {
                    _tmpOptInText = _cursor.getString(_cursorIndexOfOptInText);
                }
                final String _tmpOptOutText;
                if (_cursor.isNull(_cursorIndexOfOptOutText)) {
                    _tmpOptOutText = null;
                } else {
                    _tmpOptOutText = _cursor.getString(_cursorIndexOfOptOutText);
                }
                // useServerSms follows the same rule, so a stored 0 means false and a stored 1
                // means true.
                final boolean _tmpUseServerSms;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfUseServerSms);
                _tmpUseServerSms = _tmp_3 != 0;
                final String _tmpSmsInvitationMessage;
                if (_cursor.isNull(_cursorIndexOfSmsInvitationMessage)) {
                    _tmpSmsInvitationMessage = null;
                } else {
                    _tmpSmsInvitationMessage = _cursor.getString(_cursorIndexOfSmsInvitationMessage);
                }
                // Both colours are kept as the stored text, with no parsing here.
                final String _tmpChatMessageBackgroundColor;
                if (_cursor.isNull(_cursorIndexOfChatMessageBackgroundColor)) {
                    _tmpChatMessageBackgroundColor = null;
                } else {
                    _tmpChatMessageBackgroundColor = _cursor.getString(_cursorIndexOfChatMessageBackgroundColor);
                }
                final String _tmpChatMessageTextColor;
                if (_cursor.isNull(_cursorIndexOfChatMessageTextColor)) {
                    _tmpChatMessageTextColor = null;
                } else {
                    _tmpChatMessageTextColor = _cursor.getString(_cursorIndexOfChatMessageTextColor);
                }
                final boolean _tmpInviteFriendsEnabled;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfInviteFriendsEnabled);
                _tmpInviteFriendsEnabled = _tmp_4 != 0;
                final String _tmpPublicId;
                if (_cursor.isNull(_cursorIndexOfPublicId)) {
                    _tmpPublicId = null;
                } else {
                    _tmpPublicId = _cursor.getString(_cursorIndexOfPublicId);
                }
                // The argument list is positional: swapping two columns of the same type, such as
                // optInText and optOutText, would still compile but put each text in the other's
                // field.
                _result = new Show(_tmpId, _tmpPublisherId, _tmpName, _tmpEventType, _tmpChatNickname, _tmpStartDateTime, _tmpEndDateTime, _tmpDisplayStartDateTime, _tmpVenue, _tmpOptInText, _tmpOptOutText, _tmpUseServerSms, _tmpSmsInvitationMessage, _tmpChatMessageBackgroundColor, _tmpChatMessageTextColor, _tmpInviteFriendsEnabled, _tmpPublicId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Closing the cursor comes before h on the statement, and both run in finally even
            // when a getter throws.
            _statement.h();
        }
    }

    /**
     * The statement is bound here and then handed to the r0_2 together with this dao; the only
     * table named for database.e.b is show.
     */
    public A_2 observeShow(long id) {
        int _argCount = 1;
        final y_2 _statement = h_2.a(_argCount, "SELECT * FROM show where id = ?");
        int _argIndex = 1;
        _statement.z(_argIndex, id);
        return this.database.e.b(new String[] {
            "show"
        }, false, new r0_2(5, this, _statement));
    }

    /**
     * Uses insertAdapter.p between database.c and database.l; database.p follows only a normal
     * return of p, and l runs either way.
     */
    public void insertShow(Show show) {
        database.b();
        database.c();
        try {
            insertAdapter.p(show);
            database.p();
        } finally {
            database.l();
        }
    }

    /**
     * Same bracket as insertShow, but with updateAdapter.n, the adapter built with index 17.
     */
    public void updateShow(Show show) {
        database.b();
        database.c();
        try {
            updateAdapter.n(show);
            database.p();
        } finally {
            database.l();
        }
    }

}
