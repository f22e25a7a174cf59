/*
 * Reads rows of the user table through the shared CloseDatabase_Impl. getUser maps at most one row
 * into a User. observeUsersByIds builds an IN query sized to its id list and hands the bound
 * statement, with this dao, to a UserListCallable of kind 0. The constructor also builds an insert
 * adapter and an EntityWriteAdapter, and getDb exposes the database itself.
 */
package app.chat.dao;

import android.database.Cursor;

import app.model.User;

import com.google.android.gms.internal.measurement.U1_2;
import com.garnoro.close.persistence.CloseDatabase_Impl;

import X2.A_2;
import X2.h_2;
import X2.y_2;
import app.converter.DateConverter;

import java.util.Date;
import java.util.List;

public final class UserDao {

    public final CloseDatabase_Impl database;

    public final EntityWriteAdapter updateAdapter;

    public final MultiEntityInsertAdapter insertAdapter;
    
    /**
     * The insert adapter is built with index 12 and the write adapter with index 0, both with this
     * dao and the database.
     */
    public UserDao(CloseDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new MultiEntityInsertAdapter(this, database, 12);
        new EntityDeleteUpdateAdapter(database, 26);
        this.updateAdapter = new EntityWriteAdapter(this, database, 0);
    }

    /**
     * Returns null when no row has the id; otherwise builds a User from the first row, and a NULL
     * userProfileImageUpdatedAt is passed to DateConverter.toDate as a null Long.
     */
    public User getUser(long id) {
        int _argCount = 1;
        final y_2 _statement = h_2.a(_argCount, "SELECT * FROM user where id = ?");
        int _argIndex = 1;
        _statement.z(_argIndex, id);
        database.b();
        final Cursor _cursor = com.google.common.reflect.d_2.p0(database, _statement, false);
        try {
            final int _cursorIndexOfId = U1_2.b0(_cursor, "id");
            final int _cursorIndexOfNickname = U1_2.b0(_cursor, "nickname");
            final int _cursorIndexOfPhoneNumberCountryCode = U1_2.b0(_cursor, "phoneNumberCountryCode");
            final int _cursorIndexOfPhoneNumber = U1_2.b0(_cursor, "phoneNumber");
            final int _cursorIndexOfUserProfileImageUpdatedAt = U1_2.b0(_cursor, "userProfileImageUpdatedAt");
            final User _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final String _tmpPhoneNumberCountryCode;
                if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
                    _tmpPhoneNumberCountryCode = null;
                } else {
                    _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
                }
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                final Date _tmpUserProfileImageUpdatedAt;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfUserProfileImageUpdatedAt)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfUserProfileImageUpdatedAt);
                }
                _tmpUserProfileImageUpdatedAt = DateConverter.toDate(_tmp);
                _result = new User(_tmpId, _tmpNickname, _tmpPhoneNumberCountryCode, _tmpPhoneNumber, _tmpUserProfileImageUpdatedAt);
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
     * The SQL text depends on the list size, so a new statement is built on every call; for ids
     * [5, null, 9], argCount is 3, 5 goes to z at 1, position 2 goes to V, and 9 goes to z at 3.
     */
    public A_2 observeUsersByIds(final List<Long> ids) {
        StringBuilder _stringBuilder = Y0.m_2.w("SELECT * FROM user where id in (");
        // ids must not be null, since size is called on it first; an empty list gives argCount 0,
        // and the loop binds nothing.
        final int _inputSize = ids.size();
        d4.a_2.f(_inputSize, _stringBuilder);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final y_2 _statement = h_2.a(_argCount, _sql);
        int _argIndex = 1;
        for (Long _item : ids) {
            // A null element is not skipped: it still takes its position, so later ids keep their
            // place in the list.
            if (_item == null) {
                _statement.V(_argIndex);
            } else {
                _statement.z(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the user table is named for database.e.b, with a UserListCallable of kind 0 over
        // this statement.
        return this.database.e.b(new String[] {
            "user"
        }, false, new UserListCallable(this, _statement, 0));
    }


    // The database, as the purchases viewer builds its LiveData on it (invalidationTracker)
    public CloseDatabase_Impl getDb() {
        return database;
    }
}
