/*
 * Reads and writes the app_user row through the database passed in at construction. Writes go
 * through upsert, which wraps the upsert adapter in a transaction. Reads go through the appUser
 * getter, which queries the row whose internalAppUserId is 0 and copies each column into a new
 * AppUser. Both paths must run off the main thread. The read turns stored text and timestamps back
 * into lists, dates and BooleanState values using the converters held as fields.
 */
package app.chat.dao

import com.google.android.gms.internal.measurement.U1_2
import com.garnoro.close.persistence.CloseDatabase_Impl
import conversion.ChatJsonConverter
import converter.ConverterHelper
import app.converter.DateConverter
import db.RoomDatabaseUtils
import app.model.AppUser
import app.types.BooleanState
import java.util.Date

/**
 * One instance per database: the converters and adapters below are created once with it and shared
 * by the getter and upsert.
 */
class AppUserDao(val database: CloseDatabase_Impl) {

	/**
	 * Turns the stored preferredLanguages text back into the list kept on AppUser when a row is
	 * read.
	 */
	val listConverter = ChatJsonConverter(1)
	/**
	 * Turns the text of each of the seven state columns into a BooleanState during the read.
	 */
	val permissionConverter = ConverterHelper(12)

	val insertionAdapter = DaoInsertAdapter(this, database, 0)

	/**
	 * Used by upsert below, which opens the transaction this adapter writes in.
	 */
	val upsertAdapter = EntityUpsert(this, database, 0)

	/**
	 * setTransactionSuccessful is reached only when the adapter returns normally, so a throwing
	 * upsert lets endTransaction roll the write back instead of committing it.
	 */
	fun upsert(entity: AppUser) {
		// Must be called off the main thread; the check runs before beginTransaction, so a call
		// from the wrong thread writes nothing.
		database.assertNotMainThread()
		database.beginTransaction()
		try {
			upsertAdapter.upsert(entity)
			database.setTransactionSuccessful()
		} finally {
			// Runs on both success and failure, so the transaction opened above is closed on every
			// path.
			database.endTransaction()

		}
	}

	/**
	 * Loads the stored app user, or null if there is none.
	 */
	val appUser: AppUser?
		get() {
			// The query takes no bound arguments (count 0) and selects only rows whose
			// internalAppUserId is 0; only the first of them is read below.
			val _statement = RoomDatabaseUtils.acquire(0, "SELECT * FROM app_user where internalAppUserId = 0")
			database.assertNotMainThread()
			// The cursor and the statement are both released in the finally block at the end,
			// whether the mapping succeeds or throws.
			val _cursor = com.google.common.reflect.d_2.p0(database, _statement, false)
			try {
				// Each index is tied to a column name, so the table's column order does not
				// matter; the index is what the cursor getters below are given.
				val _cursorIndexOfInternalAppUserId = U1_2.b0(_cursor, "internalAppUserId")
				val _cursorIndexOfUserId = U1_2.b0(_cursor, "userId")
				val _cursorIndexOfName = U1_2.b0(_cursor, "nickname")
				val _cursorIndexOfCreatedDate = U1_2.b0(_cursor, "dateOfBirth")
				val _cursorIndexOfCountryCode = U1_2.b0(_cursor, "countryCode")
				// Trace values by the quoted column names rather than the variable names: this
				// index reads phoneNumberCountryCode, and that value ends up in the
				// phoneNumberCountryCode property.
				val _cursorIndexOfEmail = U1_2.b0(_cursor, "phoneNumberCountryCode")
				val _cursorIndexOfPhoneNumber = U1_2.b0(_cursor, "phoneNumber")
				val _cursorIndexOfRoles = U1_2.b0(_cursor, "preferredLanguages")
				val _cursorIndexOfLocale = U1_2.b0(_cursor, "apiToken")
				val _cursorIndexOfTimeZone = U1_2.b0(_cursor, "publicId")
				val _cursorIndexOfDeviceId = U1_2.b0(_cursor, "deviceDescription")
				val _cursorIndexOfLanguage = U1_2.b0(_cursor, "firebaseToken")

				// The four askedFor... columns are stored as Long timestamps and go through
				// DateConverter.fromTimestamp, the same as dateOfBirth.
				val _cursorIndexOfLastSeenDate = U1_2.b0(_cursor, "askedForCameraPermission")
				val _cursorIndexOfUpdatedDate = U1_2.b0(_cursor, "askedForContactPermission")
				val _cursorIndexOfSyncedDate = U1_2.b0(_cursor, "askedForLocationPermission")
				val _cursorIndexOfDeletedDate =
					U1_2.b0(_cursor, "askedForReadExternalStoragePermission")

				// The seven state columns are stored as text and mapped through
				// permissionConverter further down.
				val _cursorIndexOfStateA = U1_2.b0(_cursor, "canReceivePushNotifications")
				val _cursorIndexOfStateB = U1_2.b0(_cursor, "canUseLocationServicesAlways")
				val _cursorIndexOfStateC = U1_2.b0(_cursor, "canUseLocationServicesWhenInUse")
				val _cursorIndexOfStateD = U1_2.b0(_cursor, "canAccessContacts")
				val _cursorIndexOfStateE = U1_2.b0(_cursor, "canAccessCamera")
				val _cursorIndexOfStateF = U1_2.b0(_cursor, "canAccessMedia")
				val _cursorIndexOfStateG = U1_2.b0(_cursor, "hasLocationServicesEnabled")

				val _cursorIndexOfAppVersion = U1_2.b0(_cursor, "appVersion")
				val _cursorIndexOfNameChanged = U1_2.b0(_cursor, "appUserDataChanged")
				val _cursorIndexOfOtherFieldChanged = U1_2.b0(_cursor, "deviceParametersChanged")
				// moveToFirst is false on an empty result, so with no stored user the getter
				// returns null instead of throwing.
				val _result: AppUser? = if (_cursor.moveToFirst()) {
					val _tmpInternalAppUserId: Byte
					// Read as a short and narrowed to Byte for the AppUser constructor; given the
					// WHERE clause, the value read here is 0.
					_tmpInternalAppUserId = _cursor.getShort(_cursorIndexOfInternalAppUserId).toByte()
					val _tmpChatId: Long?
					_tmpChatId = if (_cursor.isNull(_cursorIndexOfUserId)) {
						null
					} else {
						_cursor.getLong(_cursorIndexOfUserId)
					}
					val _tmpName: String?
					_tmpName = if (_cursor.isNull(_cursorIndexOfName)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfName)
					}
					val _tmpCreatedDate: Date?
					val _tmp: Long?
					_tmp = if (_cursor.isNull(_cursorIndexOfCreatedDate)) null else _cursor.getLong(
						_cursorIndexOfCreatedDate
					)
					// A SQL NULL is passed on as a null Long rather than read with getLong, which
					// keeps it apart from a stored 0 timestamp.
					_tmpCreatedDate = DateConverter.fromTimestamp(_tmp)
					val _tmpEmail: String?
					_tmpEmail = if (_cursor.isNull(_cursorIndexOfCountryCode)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfCountryCode)
					}
					val _tmpPhoneNumber: String?
					_tmpPhoneNumber = if (_cursor.isNull(_cursorIndexOfEmail)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfEmail)
					}
					val _tmpAvatarUrl: String?
					_tmpAvatarUrl = if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfPhoneNumber)
					}
					val _tmpRoles: String?
					_tmpRoles = if (_cursor.isNull(_cursorIndexOfRoles)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfRoles)
					}
					// preferredLanguages is stored as one text value and is converted into the
					// entity's list here.
					val _tmp_1 = listConverter.toList(_tmpRoles)

					val _tmpLocale: String?
					_tmpLocale = if (_cursor.isNull(_cursorIndexOfLocale)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfLocale)
					}
					val _tmpTimeZone: String?
					_tmpTimeZone = if (_cursor.isNull(_cursorIndexOfTimeZone)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfTimeZone)
					}
					val _tmpDeviceId: String?
					_tmpDeviceId = if (_cursor.isNull(_cursorIndexOfDeviceId)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfDeviceId)
					}
					val _tmpLanguage: String?
					_tmpLanguage = if (_cursor.isNull(_cursorIndexOfLanguage)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfLanguage)
					}
					val _tmpLastSeenDate: Date?
					val _tmp_2: Long?
					_tmp_2 =
						if (_cursor.isNull(_cursorIndexOfLastSeenDate)) null else _cursor.getLong(
							_cursorIndexOfLastSeenDate
						)
					_tmpLastSeenDate = DateConverter.fromTimestamp(_tmp_2)
					val _tmpUpdatedDate: Date?
					val _tmp_3: Long?
					_tmp_3 =
						if (_cursor.isNull(_cursorIndexOfUpdatedDate)) null else _cursor.getLong(
							_cursorIndexOfUpdatedDate
						)
					_tmpUpdatedDate = DateConverter.fromTimestamp(_tmp_3)
					val _tmpSyncedDate: Date?
					val _tmp_4: Long?
					_tmp_4 =
						if (_cursor.isNull(_cursorIndexOfSyncedDate)) null else _cursor.getLong(
							_cursorIndexOfSyncedDate
						)
					_tmpSyncedDate = DateConverter.fromTimestamp(_tmp_4)
					val _tmpDeletedDate: Date?
					val _tmp_5: Long?
					_tmp_5 =
						if (_cursor.isNull(_cursorIndexOfDeletedDate)) null else _cursor.getLong(
							_cursorIndexOfDeletedDate
						)
					_tmpDeletedDate = DateConverter.fromTimestamp(_tmp_5)
					val _tmpStateA: BooleanState
					val _tmp_6: String?
					_tmp_6 = if (_cursor.isNull(_cursorIndexOfStateA)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateA)
					}
					// The !! turns a null from toBooleanState into a NullPointerException, which
					// ends the whole read; the finally block still closes the cursor and releases
					// the statement.
					_tmpStateA = permissionConverter.toBooleanState(_tmp_6)!!
					val _tmpStateB: BooleanState
					val _tmp_7: String?
					_tmp_7 = if (_cursor.isNull(_cursorIndexOfStateB)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateB)
					}
					_tmpStateB = permissionConverter.toBooleanState(_tmp_7)!!
					val _tmpStateC: BooleanState
					val _tmp_8: String?
					_tmp_8 = if (_cursor.isNull(_cursorIndexOfStateC)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateC)
					}
					_tmpStateC = permissionConverter.toBooleanState(_tmp_8)!!
					val _tmpStateD: BooleanState
					val _tmp_9: String?
					_tmp_9 = if (_cursor.isNull(_cursorIndexOfStateD)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateD)
					}
					_tmpStateD = permissionConverter.toBooleanState(_tmp_9)!!
					val _tmpStateE: BooleanState
					val _tmp_10: String?
					_tmp_10 = if (_cursor.isNull(_cursorIndexOfStateE)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateE)
					}
					_tmpStateE = permissionConverter.toBooleanState(_tmp_10)!!
					val _tmpStateF: BooleanState
					val _tmp_11: String?
					_tmp_11 = if (_cursor.isNull(_cursorIndexOfStateF)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateF)
					}
					_tmpStateF = permissionConverter.toBooleanState(_tmp_11)!!
					val _tmpStateG: BooleanState
					val _tmp_12: String?
					_tmp_12 = if (_cursor.isNull(_cursorIndexOfStateG)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfStateG)
					}
					_tmpStateG = permissionConverter.toBooleanState(_tmp_12)!!

					val _tmpAppVersion: String?
					_tmpAppVersion = if (_cursor.isNull(_cursorIndexOfAppVersion)) {
						null
					} else {
						_cursor.getString(_cursorIndexOfAppVersion)
					}

					val _tmpNameChanged: Boolean
					// Stored as an integer flag: any nonzero value, for example 1, gives true, and
					// 0 gives false.
					_tmpNameChanged = _cursor.getInt(_cursorIndexOfNameChanged) != 0
					val _tmpOtherFieldChanged: Boolean
					_tmpOtherFieldChanged = _cursor.getInt(_cursorIndexOfOtherFieldChanged) != 0

					// The constructor takes only the internal id; every other column is assigned
					// to a property after construction.
					val _item = AppUser(_tmpInternalAppUserId)
					_item.userId = _tmpChatId
					_item.nickname = _tmpName
					_item.dateOfBirth = _tmpCreatedDate
					_item.countryCode = _tmpEmail
					_item.phoneNumberCountryCode = _tmpPhoneNumber
					_item.avatarUrl = _tmpAvatarUrl
					_item.preferredLanguages = _tmp_1
					_item.apiToken = _tmpLocale
					_item.publicId = _tmpTimeZone

					_item.deviceDescription = _tmpDeviceId
					_item.firebaseToken = _tmpLanguage
					_item.askedForCameraPermission = _tmpLastSeenDate
					_item.askedForContactPermission = _tmpUpdatedDate
					_item.askedForLocationPermission = _tmpSyncedDate
					_item.askedForReadExternalStoragePermission = _tmpDeletedDate


					_item.canReceivePushNotifications = _tmpStateA
					_item.canUseLocationServicesAlways = _tmpStateB
					_item.canUseLocationServicesWhenInUse = _tmpStateC

					_item.canAccessContacts = _tmpStateD
					_item.canAccessCamera = _tmpStateE
					_item.canAccessMedia = _tmpStateF
					_item.hasLocationServicesEnabled = _tmpStateG

					_item.appVersion = _tmpAppVersion
					_item.appUserDataChanged = _tmpNameChanged
					_item.deviceParametersChanged = _tmpOtherFieldChanged
					_item
				} else {
					null
				}
				// Returning from inside try still runs the finally block, so this path also
				// releases the cursor and the statement.
				return _result
			} finally {
				// The cursor is closed first, then the statement is released; both run even if a
				// converter or a !! threw during mapping.
				_cursor.close()
				_statement.release()
			}
		}
}
