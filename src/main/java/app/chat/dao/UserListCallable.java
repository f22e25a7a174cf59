/*
 * Runs a prepared user query against the dao's database and turns every cursor row into a User,
 * returning them as a List in cursor order. Both queryKind branches of call do the same mapping.
 * The dao supplies the database, and the statement arrives already bound from the caller, as in
 * UserDao.observeUsersByIds with kind 0. call closes the cursor it opens but does nothing else
 * with the statement beyond running it.
 */
package app.chat.dao;

import android.database.Cursor;

import app.model.User;

import com.google.android.gms.internal.measurement.U1_2;

import X2.y_2;
import app.converter.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserListCallable implements Callable {
    /**
     * Selects the branch in both call and finalize; 0 picks the first branch, and any other value
     * picks the second.
     */
    public final int queryKind;
    public final UserDao userDao;
    /**
     * Bound by the creator before it arrives here; call passes it to d_2.p0 each time it runs.
     */
    public final y_2 query;

    public UserListCallable(UserDao userDao, y_2 query, int queryKind) {
        this.queryKind = queryKind;
        this.userDao = userDao;
        this.query = query;
    }

    @Override
    public Object call() {
        // The two branches are identical, so any change to how a row becomes a User must be made
        // in both.
        switch (this.queryKind) {
            case 0: {
                // Each call gets its own cursor from d_2.p0, built from the dao's database and the
                // stored statement, and closes it in finally.
                final Cursor _cursor = com.google.common.reflect.d_2.p0(userDao.database, this.query, false);
                try {
                    final int _cursorIndexOfId = U1_2.b0(_cursor, "id");
                    final int _cursorIndexOfNickname = U1_2.b0(_cursor, "nickname");
                    final int _cursorIndexOfPhoneNumberCountryCode = U1_2.b0(_cursor, "phoneNumberCountryCode");
                    final int _cursorIndexOfPhoneNumber = U1_2.b0(_cursor, "phoneNumber");
                    final int _cursorIndexOfUserProfileImageUpdatedAt = U1_2.b0(_cursor, "userProfileImageUpdatedAt");
                    // The list is presized to the row count, so 3 rows give capacity 3; an empty
                    // cursor gives an empty list, never null.
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits every row once,
                    // in cursor order.
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        String _tmpNickname;
                        String _tmpPhoneNumberCountryCode;
                        String _tmpPhoneNumber;
                        Long _tmp;
                        Date _tmpUserProfileImageUpdatedAt;
                        User _item;
                        // id is read with getLong without a NULL check, while the three text
                        // columns and the timestamp keep NULL as null.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
                            _tmpPhoneNumberCountryCode = null;
                        } else {
                            _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserProfileImageUpdatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUserProfileImageUpdatedAt);
                        }
                        // A null Long reaches DateConverter.toDate unchanged, so the converter
                        // decides the Date for a missing timestamp.
                        _tmpUserProfileImageUpdatedAt = DateConverter.toDate(_tmp);
                        _item = new User(_tmpId, _tmpNickname, _tmpPhoneNumberCountryCode, _tmpPhoneNumber, _tmpUserProfileImageUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing happens even when a getter or the User constructor throws, and the
                    // exception still propagates out of call.
                    _cursor.close();
                }
            }
            // Reached for any queryKind other than 0; the mapping below matches case 0 step for
            // step.
            default: {
                final Cursor _cursor = com.google.common.reflect.d_2.p0(userDao.database, this.query, false);
                try {
                    final int _cursorIndexOfId = U1_2.b0(_cursor, "id");
                    final int _cursorIndexOfNickname = U1_2.b0(_cursor, "nickname");
                    final int _cursorIndexOfPhoneNumberCountryCode = U1_2.b0(_cursor, "phoneNumberCountryCode");
                    final int _cursorIndexOfPhoneNumber = U1_2.b0(_cursor, "phoneNumber");
                    final int _cursorIndexOfUserProfileImageUpdatedAt = U1_2.b0(_cursor, "userProfileImageUpdatedAt");
                    final List<User> _result = new ArrayList<User>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        String _tmpNickname;
                        String _tmpPhoneNumberCountryCode;
                        String _tmpPhoneNumber;
                        Long _tmp;
                        Date _tmpUserProfileImageUpdatedAt;
                        User _item;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
                            _tmpPhoneNumberCountryCode = null;
                        } else {
                            _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode);
                        }
                        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                        }
                        if (_cursor.isNull(_cursorIndexOfUserProfileImageUpdatedAt)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfUserProfileImageUpdatedAt);
                        }
                        _tmpUserProfileImageUpdatedAt = DateConverter.toDate(_tmp);
                        _item = new User(_tmpId, _tmpNickname, _tmpPhoneNumberCountryCode, _tmpPhoneNumber, _tmpUserProfileImageUpdatedAt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // As in case 0, only the cursor is closed here.
                    _cursor.close();
                }
            }
        }
    }

    // the query is released only when this callable is collected
    @Override
    public void finalize() {
        // Both branches make the same h call on the statement, whatever the kind.
        switch (this.queryKind) {
            case 0: 
                query.h();
                break;
            default: 
                query.h();
                break;
        }
    }
}
