/*
 * Reads at most one profile row for a prepared query and turns it into a Profile, or returns null
 * when the query yields no rows. call() chooses one of two read paths by type, and both paths read
 * the row the same way. Each gets a cursor from d_2.p0 over src.database, reads only the first
 * row, turns nullable text columns into nulls, and passes the date, gender, event-settings and
 * participant text through converters reached through src. The two paths differ only in who
 * releases query: the type 0 path leaves it for finalize(), while any other type releases it as
 * soon as its cursor is closed.
 */
package app.database

import android.database.Cursor
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import conversion.AppConverters
import java.time.LocalDate
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Profile
import persistence.Database
import persistence.SqlQuery

/**
 * src supplies both the database and the converters used during mapping, query is the prepared
 * statement run on each call, and type only decides when query is released.
 */
@Suppress("all")
class ProfileLoader(
    private val src: AppDatabase,
    private val query: SqlQuery,
    private val type: Int
): Callable<Profile?> {
    // Type 0 keeps its query until this loader is finalized; other types release it after one run.
    fun finalize() {
        // Only type 0 releases here, because every other type has already released query at the
        // end of call(); skipping them keeps release from running twice.
        when (type) {
            0 -> query.release()
        }
    }
    /**
     * Returns the first row mapped to a Profile, or null for an empty result. An exception from
     * the cursor or a converter passes to the caller, but the cursor is closed first.
     */
    override fun call(): Profile? {
        when (type) {
            0 -> {
                val result: Profile?
                val _db: Database = src.database
                // Every exit from the try below, whether a return or an exception, goes through
                // the finally block, which closes this cursor.
                val _cursor: Cursor = d_2.p0(_db, query, false)
                try {
                    // Each Int here is worked out once, by column name, before the cursor moves,
                    // and is then used as the column index in the getX calls below. Adding a
                    // column means adding a lookup here and a read further down.
                    val _cursorIndexOfId: Int = U1_2.b0(_cursor, "id")
                    val _cursorIndexOfFirstName: Int = U1_2.b0(_cursor, "first_name")
                    val _cursorIndexOfLastName: Int = U1_2.b0(_cursor, "last_name")
                    val _cursorIndexOfDateOfBirth: Int = U1_2.b0(_cursor, "date_of_birth")
                    val _cursorIndexOfEmail: Int = U1_2.b0(_cursor, "email")
                    val _cursorIndexOfCountry: Int = U1_2.b0(_cursor, "country")
                    val _cursorIndexOfPincode: Int = U1_2.b0(_cursor, "pincode")
                    val _cursorIndexOfGender: Int = U1_2.b0(_cursor, "gender")
                    val _cursorIndexOfAvatarUrl: Int = U1_2.b0(_cursor, "avatar_url")
                    val _cursorIndexOfIsPrivate: Int = U1_2.b0(_cursor, "is_private")
                    val _cursorIndexOfNewsletter: Int = U1_2.b0(_cursor, "newsletter")
                    val _cursorIndexOfEventSettings: Int = U1_2.b0(_cursor, "event_settings")
                    val _cursorIndexOfParticipant: Int = U1_2.b0(_cursor, "participant")
                    val _cursorIndexOfFollowingCount: Int = U1_2.b0(_cursor, "following_count")
                    val _cursorIndexOfFollowersCount: Int = U1_2.b0(_cursor, "followers_count")
                    // If moveToFirst fails, the result set is empty and the result is null; if it
                    // succeeds, only the first row is read and any later rows are ignored.
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // id, first_name and last_name are read without an isNull check, unlike
                        // the optional columns that follow.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpFirstName: String
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                        val _tmpLastName: String
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                        // date_of_birth is stored as text; a SQL NULL gives a null date, and then
                        // the JSON adapter below is never called.
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDateOfBirth)
                        }
                        val _converters: AppConverters = src.converters.value
                        val _tmpDateOfBirth: LocalDate?
                        if (_tmp != null) {
                            // The text is parsed as JSON into a LocalDate by the adapter from the
                            // converters; the nullable cast keeps a null parse result as a null
                            // date instead of failing.
                            _tmpDateOfBirth = _converters.json.adapter(LocalDate::class.java).fromJson(_tmp) as LocalDate?
                        } else {
                            _tmpDateOfBirth = null
                        }
                        val _tmpEmail: String?
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                        }
                        val _tmpCountry: String?
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                        }
                        val _tmpPincode: String?
                        if (_cursor.isNull(_cursorIndexOfPincode)) {
                            _tmpPincode = null
                        } else {
                            _tmpPincode = _cursor.getString(_cursorIndexOfPincode)
                        }
                        val _tmpGenderRaw: String?
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGenderRaw = null
                        } else {
                            _tmpGenderRaw = _cursor.getString(_cursorIndexOfGender)
                        }
                        // A null gender column is still handed to toGender, so the converter, not
                        // this loader, decides what a missing gender becomes.
                        val _tmpGender = src.genderConverter.value.toGender(_tmpGenderRaw)
                        val _tmpAvatarUrl: String?
                        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null
                        } else {
                            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
                        }
                        val _tmpIsPrivate: Boolean
                        // Booleans are stored as integers: 0 becomes false and any other value
                        // becomes true, so both 1 and 2 read as true.
                        _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0
                        val _tmpNewsletter: Boolean
                        _tmpNewsletter = _cursor.getInt(_cursorIndexOfNewsletter) != 0
                        val _tmpEventSettingsRaw: String?
                        if (_cursor.isNull(_cursorIndexOfEventSettings)) {
                            _tmpEventSettingsRaw = null
                        } else {
                            _tmpEventSettingsRaw = _cursor.getString(_cursorIndexOfEventSettings)
                        }
                        // Like gender, the event-settings text goes to its converter even when it
                        // is null; the participant column below is treated the same way.
                        val _tmpEventSettings = src.converters.value.toEventSettings(_tmpEventSettingsRaw)
                        val _tmpParticipantRaw: String?
                        if (_cursor.isNull(_cursorIndexOfParticipant)) {
                            _tmpParticipantRaw = null
                        } else {
                            _tmpParticipantRaw = _cursor.getString(_cursorIndexOfParticipant)
                        }
                        val _tmpParticipant = src.converters.value.toParticipant(_tmpParticipantRaw)
                        val _tmpFollowingCount: Int
                        _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount)
                        val _tmpFollowersCount: Int
                        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount)
                        // The arguments are positional, so their order must match Profile's
                        // parameter order. A new column needs its value placed at the same index
                        // here.
                        result = Profile(_tmpId, _tmpFirstName, _tmpLastName, _tmpDateOfBirth, _tmpEmail, _tmpCountry, _tmpPincode, _tmpGender, _tmpAvatarUrl, _tmpIsPrivate, _tmpNewsletter, _tmpEventSettings, _tmpParticipant, _tmpFollowingCount, _tmpFollowersCount)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    // Closing in finally frees the cursor even when a converter throws in the
                    // middle of the row.
                    _cursor.close()
                }
            }
            else -> {
                // Covers every type other than 0, negative values included; its mapping duplicates
                // the type 0 path, so a change to one path must be made in the other.
                val result: Profile?
                val _db: Database = src.database
                val _cursor: Cursor = d_2.p0(_db, query, false)
                try {
                    val _cursorIndexOfId: Int = U1_2.b0(_cursor, "id")
                    val _cursorIndexOfFirstName: Int = U1_2.b0(_cursor, "first_name")
                    val _cursorIndexOfLastName: Int = U1_2.b0(_cursor, "last_name")
                    val _cursorIndexOfDateOfBirth: Int = U1_2.b0(_cursor, "date_of_birth")
                    val _cursorIndexOfEmail: Int = U1_2.b0(_cursor, "email")
                    val _cursorIndexOfCountry: Int = U1_2.b0(_cursor, "country")
                    val _cursorIndexOfPincode: Int = U1_2.b0(_cursor, "pincode")
                    val _cursorIndexOfGender: Int = U1_2.b0(_cursor, "gender")
                    val _cursorIndexOfAvatarUrl: Int = U1_2.b0(_cursor, "avatar_url")
                    val _cursorIndexOfIsPrivate: Int = U1_2.b0(_cursor, "is_private")
                    val _cursorIndexOfNewsletter: Int = U1_2.b0(_cursor, "newsletter")
                    val _cursorIndexOfEventSettings: Int = U1_2.b0(_cursor, "event_settings")
                    val _cursorIndexOfParticipant: Int = U1_2.b0(_cursor, "participant")
                    val _cursorIndexOfFollowingCount: Int = U1_2.b0(_cursor, "following_count")
                    val _cursorIndexOfFollowersCount: Int = U1_2.b0(_cursor, "followers_count")
                    // As in the type 0 path, an empty result gives null and only the first row is
                    // read.
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpFirstName: String
                        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName)
                        val _tmpLastName: String
                        _tmpLastName = _cursor.getString(_cursorIndexOfLastName)
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDateOfBirth)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDateOfBirth)
                        }
                        val _converters: AppConverters = src.converters.value
                        val _tmpDateOfBirth: LocalDate?
                        if (_tmp != null) {
                            // The date goes through the same JSON LocalDate adapter as in the type
                            // 0 path; a null column skips parsing.
                            _tmpDateOfBirth = _converters.json.adapter(LocalDate::class.java).fromJson(_tmp) as LocalDate?
                        } else {
                            _tmpDateOfBirth = null
                        }
                        val _tmpEmail: String?
                        if (_cursor.isNull(_cursorIndexOfEmail)) {
                            _tmpEmail = null
                        } else {
                            _tmpEmail = _cursor.getString(_cursorIndexOfEmail)
                        }
                        val _tmpCountry: String?
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmpCountry = null
                        } else {
                            _tmpCountry = _cursor.getString(_cursorIndexOfCountry)
                        }
                        val _tmpPincode: String?
                        if (_cursor.isNull(_cursorIndexOfPincode)) {
                            _tmpPincode = null
                        } else {
                            _tmpPincode = _cursor.getString(_cursorIndexOfPincode)
                        }
                        val _tmpGenderRaw: String?
                        if (_cursor.isNull(_cursorIndexOfGender)) {
                            _tmpGenderRaw = null
                        } else {
                            _tmpGenderRaw = _cursor.getString(_cursorIndexOfGender)
                        }
                        // Here too the nullable raw gender is passed straight to toGender.
                        val _tmpGender = src.genderConverter.value.toGender(_tmpGenderRaw)
                        val _tmpAvatarUrl: String?
                        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
                            _tmpAvatarUrl = null
                        } else {
                            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl)
                        }
                        val _tmpIsPrivate: Boolean
                        // Here too any nonzero integer, not only 1, maps to true.
                        _tmpIsPrivate = _cursor.getInt(_cursorIndexOfIsPrivate) != 0
                        val _tmpNewsletter: Boolean
                        _tmpNewsletter = _cursor.getInt(_cursorIndexOfNewsletter) != 0
                        val _tmpEventSettingsRaw: String?
                        if (_cursor.isNull(_cursorIndexOfEventSettings)) {
                            _tmpEventSettingsRaw = null
                        } else {
                            _tmpEventSettingsRaw = _cursor.getString(_cursorIndexOfEventSettings)
                        }
                        val _tmpEventSettings = src.converters.value.toEventSettings(_tmpEventSettingsRaw)
                        val _tmpParticipantRaw: String?
                        if (_cursor.isNull(_cursorIndexOfParticipant)) {
                            _tmpParticipantRaw = null
                        } else {
                            _tmpParticipantRaw = _cursor.getString(_cursorIndexOfParticipant)
                        }
                        val _tmpParticipant = src.converters.value.toParticipant(_tmpParticipantRaw)
                        val _tmpFollowingCount: Int
                        _tmpFollowingCount = _cursor.getInt(_cursorIndexOfFollowingCount)
                        val _tmpFollowersCount: Int
                        _tmpFollowersCount = _cursor.getInt(_cursorIndexOfFollowersCount)
                        // Builds the Profile with the same argument order as the type 0 path; keep
                        // the two calls in step with Profile's constructor.
                        result = Profile(_tmpId, _tmpFirstName, _tmpLastName, _tmpDateOfBirth, _tmpEmail, _tmpCountry, _tmpPincode, _tmpGender, _tmpAvatarUrl, _tmpIsPrivate, _tmpNewsletter, _tmpEventSettings, _tmpParticipant, _tmpFollowingCount, _tmpFollowersCount)
                    } else {
                        result = null
                    }
                    return result
                } finally {
                    // The cursor is closed before query is released, and both steps run whether
                    // the row was mapped, the result was empty or an exception was thrown.
                    _cursor.close()
                    // This is the point where a non-zero type gives up query; after this, only the
                    // type 0 path keeps query alive between calls.
                    query.release()
                }
            }
        }
    }
}
