/*
 * Maps the `event` table to Event objects and back, keeping one 37-column layout in step in three
 * places: the INSERT column list, the positional binds in bindEvent and the by-name reads in
 * readEvent. Dates, country, sports, state, application, overlay type and features are stored as
 * strings through one RoomConverters instance, so each converter pair must round-trip. All three
 * insert methods go through insertAll, which writes inside one transaction, and the delete reuses
 * a shared compiled statement. Reads come as a LiveData that re-queries when `event` changes or as
 * a one-shot suspend query, and both give null when no row matches.
 */
package dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.createCancellationSignal
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import nu.veldezo.event_core.data.model.Event
import java.util.concurrent.Callable

/**
 * Room's implementation of [EventDao], written by hand as the annotation processor would generate
 * it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class EventDao_Impl(private val __db: RoomDatabase) : EventDao {

    /**
     * Used for both writing (bindEvent) and reading (readEvent), so a value written by an
     * XToString converter must come back unchanged through the matching stringToX, or a saved
     * event reads back altered or fails to read.
     */
    private val __converters = RoomConverters()

    /**
     * EntityInsertionAdapter compiles createQuery once and, for each entity it is given, calls
     * bind and executes the statement; only insertAll uses it, and always inside a transaction.
     */
    private val __insertionAdapterOfEvent: EntityInsertionAdapter<Event> = object : EntityInsertionAdapter<Event>(__db) {
        // With INSERT OR REPLACE, SQLite first removes any existing row that clashes on a unique
        // or primary key, so saving an event again overwrites every column, is_favorite included,
        // with what the passed Event holds. The 37 names and 37 placeholders match bindEvent's
        // indices one to one: the 11th name, date_from, is bound at index 11.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `event` (`id`,`name`,`image_url`,`logo_url`,`timeline_welcome_image_url`,`timeline_welcome_title`,`timeline_welcome_text`,`tracking_image_url`,`live_tracking_title`,`live_tracking_text`,`date_from`,`date_to`,`color_primary`,`color_secondary`,`color_primary_dark`,`color_secondary_dark`,`city`,`country`,`latitude`,`longitude`,`description`,`all_sports`,`state`,`register_url`,`website`,`active_runner_count`,`application`,`is_favorite`,`privacy_policy_url`,`terms_conditions_url`,`selfie_overlay_type`,`results_url`,`features`,`access_denied`,`hide_country_option`,`external_link`,`close_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Every row the adapter writes, alone or in a batch, takes its values from bindEvent.
        override fun bind(statement: SupportSQLiteStatement, entity: Event) = bindEvent(statement, entity)
    }

    /**
     * SharedSQLiteStatement lends one compiled DELETE to one user at a time, so each acquire must
     * be paired with a release, as deleteEventById does in its outer finally.
     */
    private val __preparedStmtOfDeleteEventById: SharedSQLiteStatement = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM event WHERE id = ?"
    }

    /**
     * Binds all 37 parameters by position, starting at 1, in the same order as the INSERT column
     * list. A null value binds SQL NULL, and converter results get the same null check, so a
     * converter can store NULL by returning null. Booleans become 1 or 0, and the Int runner count
     * is widened to Long. Adding a column anywhere but the end shifts every later index here and
     * changes the placeholder count.
     */
    private fun bindEvent(statement: SupportSQLiteStatement, entity: Event) {
        // id and name have no null branch because the Event fields behind them are non-null, so
        // these two columns always receive a value.
        statement.bindLong(1, entity.id)
        statement.bindString(2, entity.name)
        val _tmp3: String? = entity.imageUrl
        if (_tmp3 == null) statement.bindNull(3) else statement.bindString(3, _tmp3)
        val _tmp4: String? = entity.logoUrl
        if (_tmp4 == null) statement.bindNull(4) else statement.bindString(4, _tmp4)
        val _tmp5: String? = entity.timelineWelcomeImageUrl
        if (_tmp5 == null) statement.bindNull(5) else statement.bindString(5, _tmp5)
        val _tmp6: String? = entity.timelineWelcomeTitle
        if (_tmp6 == null) statement.bindNull(6) else statement.bindString(6, _tmp6)
        val _tmp7: String? = entity.timelineWelcomeText
        if (_tmp7 == null) statement.bindNull(7) else statement.bindString(7, _tmp7)
        val _tmp8: String? = entity.trackingImageUrl
        if (_tmp8 == null) statement.bindNull(8) else statement.bindString(8, _tmp8)
        val _tmp9: String? = entity.liveTrackingTitle
        if (_tmp9 == null) statement.bindNull(9) else statement.bindString(9, _tmp9)
        val _tmp10: String? = entity.liveTrackingText
        if (_tmp10 == null) statement.bindNull(10) else statement.bindString(10, _tmp10)
        // The date goes through the converter before the null check, so either a null date or a
        // converter that returns null stores NULL.
        val _tmp11: String? = __converters.zonedDateTimeToString(entity.dateFrom)
        if (_tmp11 == null) statement.bindNull(11) else statement.bindString(11, _tmp11)
        val _tmp12: String? = __converters.zonedDateTimeToString(entity.dateTo)
        if (_tmp12 == null) statement.bindNull(12) else statement.bindString(12, _tmp12)
        val _tmp13: String? = entity.colorPrimary
        if (_tmp13 == null) statement.bindNull(13) else statement.bindString(13, _tmp13)
        val _tmp14: String? = entity.colorSecondary
        if (_tmp14 == null) statement.bindNull(14) else statement.bindString(14, _tmp14)
        val _tmp15: String? = entity.colorPrimaryDark
        if (_tmp15 == null) statement.bindNull(15) else statement.bindString(15, _tmp15)
        val _tmp16: String? = entity.colorSecondaryDark
        if (_tmp16 == null) statement.bindNull(16) else statement.bindString(16, _tmp16)
        val _tmp17: String? = entity.city
        if (_tmp17 == null) statement.bindNull(17) else statement.bindString(17, _tmp17)
        val _tmp18: String? = __converters.countryToString(entity.country)
        if (_tmp18 == null) statement.bindNull(18) else statement.bindString(18, _tmp18)
        // Coordinates are bound as REAL with bindDouble; a missing latitude or longitude stores
        // NULL, not 0.0.
        val _tmp19: Double? = entity.latitude
        if (_tmp19 == null) statement.bindNull(19) else statement.bindDouble(19, _tmp19)
        val _tmp20: Double? = entity.longitude
        if (_tmp20 == null) statement.bindNull(20) else statement.bindDouble(20, _tmp20)
        val _tmp21: String? = entity.description
        if (_tmp21 == null) statement.bindNull(21) else statement.bindString(21, _tmp21)
        // The sports list is stored as a single text value. If sportsToString returns null, NULL
        // is stored, and readEvent later fails unless stringToSports turns null back into a list.
        val _tmp22: String? = __converters.sportsToString(entity.allSports)
        if (_tmp22 == null) statement.bindNull(22) else statement.bindString(22, _tmp22)
        // state has no null branch: raceStateToString's result goes straight to bindString, so
        // every row gets a state text, and readEvent reads it without an isNull test.
        statement.bindString(23, __converters.raceStateToString(entity.state))
        val _tmp24: String? = entity.registerUrl
        if (_tmp24 == null) statement.bindNull(24) else statement.bindString(24, _tmp24)
        val _tmp25: String? = entity.website
        if (_tmp25 == null) statement.bindNull(25) else statement.bindString(25, _tmp25)
        val _tmp26: Int? = entity.activeRunnerCount
        // The Int is widened to Long for bindLong; readEvent narrows it back with getInt.
        if (_tmp26 == null) statement.bindNull(26) else statement.bindLong(26, _tmp26.toLong())
        val _tmp27: String? = __converters.applicationToString(entity.application)
        if (_tmp27 == null) statement.bindNull(27) else statement.bindString(27, _tmp27)
        // Booleans are stored as 1 or 0. readEvent treats any non-zero value as true, so a row
        // holding 2 also reads back as a favourite.
        statement.bindLong(28, if (entity.isFavorite) 1L else 0L)
        val _tmp29: String? = entity.privacyPolicyUrl
        if (_tmp29 == null) statement.bindNull(29) else statement.bindString(29, _tmp29)
        val _tmp30: String? = entity.termsConditionsUrl
        if (_tmp30 == null) statement.bindNull(30) else statement.bindString(30, _tmp30)
        // The overlayType property is stored in the column selfie_overlay_type, the name used by
        // both the INSERT list and readEvent.
        val _tmp31: String? = __converters.overlayTypeToString(entity.overlayType)
        if (_tmp31 == null) statement.bindNull(31) else statement.bindString(31, _tmp31)
        val _tmp32: String? = entity.resultsUrl
        if (_tmp32 == null) statement.bindNull(32) else statement.bindString(32, _tmp32)
        // Features follow the same rule as sports: readEvent rejects a null result from
        // stringToFeatures.
        val _tmp33: String? = __converters.featuresToString(entity.features)
        if (_tmp33 == null) statement.bindNull(33) else statement.bindString(33, _tmp33)
        statement.bindLong(34, if (entity.accessDenied) 1L else 0L)
        statement.bindLong(35, if (entity.hideCountryOption) 1L else 0L)
        val _tmp36: String? = entity.externalLink
        if (_tmp36 == null) statement.bindNull(36) else statement.bindString(36, _tmp36)
        // close_code is the 37th and last placeholder; a new column after it needs one more ? in
        // the INSERT and a bind at index 38.
        val _tmp37: String? = entity.closeCode
        if (_tmp37 == null) statement.bindNull(37) else statement.bindString(37, _tmp37)
    }

    /** One event from the cursor's current row. */
    private fun readEvent(cursor: Cursor): Event {
        // Column positions are looked up by name on every call, so the column order of SELECT *
        // need not match the INSERT order. getColumnIndexOrThrow throws if a column is missing,
        // for example when the table lacks a column that Event has gained.
        val _cursorIndexOfId = getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfName = getColumnIndexOrThrow(cursor, "name")
        val _cursorIndexOfImageUrl = getColumnIndexOrThrow(cursor, "image_url")
        val _cursorIndexOfLogoUrl = getColumnIndexOrThrow(cursor, "logo_url")
        val _cursorIndexOfTimelineWelcomeImageUrl = getColumnIndexOrThrow(cursor, "timeline_welcome_image_url")
        val _cursorIndexOfTimelineWelcomeTitle = getColumnIndexOrThrow(cursor, "timeline_welcome_title")
        val _cursorIndexOfTimelineWelcomeText = getColumnIndexOrThrow(cursor, "timeline_welcome_text")
        val _cursorIndexOfTrackingImageUrl = getColumnIndexOrThrow(cursor, "tracking_image_url")
        val _cursorIndexOfLiveTrackingTitle = getColumnIndexOrThrow(cursor, "live_tracking_title")
        val _cursorIndexOfLiveTrackingText = getColumnIndexOrThrow(cursor, "live_tracking_text")
        val _cursorIndexOfDateFrom = getColumnIndexOrThrow(cursor, "date_from")
        val _cursorIndexOfDateTo = getColumnIndexOrThrow(cursor, "date_to")
        val _cursorIndexOfColorPrimary = getColumnIndexOrThrow(cursor, "color_primary")
        val _cursorIndexOfColorSecondary = getColumnIndexOrThrow(cursor, "color_secondary")
        val _cursorIndexOfColorPrimaryDark = getColumnIndexOrThrow(cursor, "color_primary_dark")
        val _cursorIndexOfColorSecondaryDark = getColumnIndexOrThrow(cursor, "color_secondary_dark")
        val _cursorIndexOfCity = getColumnIndexOrThrow(cursor, "city")
        val _cursorIndexOfCountry = getColumnIndexOrThrow(cursor, "country")
        val _cursorIndexOfLatitude = getColumnIndexOrThrow(cursor, "latitude")
        val _cursorIndexOfLongitude = getColumnIndexOrThrow(cursor, "longitude")
        val _cursorIndexOfDescription = getColumnIndexOrThrow(cursor, "description")
        val _cursorIndexOfAllSports = getColumnIndexOrThrow(cursor, "all_sports")
        val _cursorIndexOfState = getColumnIndexOrThrow(cursor, "state")
        val _cursorIndexOfRegisterUrl = getColumnIndexOrThrow(cursor, "register_url")
        val _cursorIndexOfWebsite = getColumnIndexOrThrow(cursor, "website")
        val _cursorIndexOfActiveRunnerCount = getColumnIndexOrThrow(cursor, "active_runner_count")
        val _cursorIndexOfApplication = getColumnIndexOrThrow(cursor, "application")
        val _cursorIndexOfIsFavorite = getColumnIndexOrThrow(cursor, "is_favorite")
        val _cursorIndexOfPrivacyPolicyUrl = getColumnIndexOrThrow(cursor, "privacy_policy_url")
        val _cursorIndexOfTermsConditionsUrl = getColumnIndexOrThrow(cursor, "terms_conditions_url")
        val _cursorIndexOfOverlayType = getColumnIndexOrThrow(cursor, "selfie_overlay_type")
        val _cursorIndexOfResultsUrl = getColumnIndexOrThrow(cursor, "results_url")
        val _cursorIndexOfFeatures = getColumnIndexOrThrow(cursor, "features")
        val _cursorIndexOfAccessDenied = getColumnIndexOrThrow(cursor, "access_denied")
        val _cursorIndexOfHideCountryOption = getColumnIndexOrThrow(cursor, "hide_country_option")
        val _cursorIndexOfExternalLink = getColumnIndexOrThrow(cursor, "external_link")
        val _cursorIndexOfCloseCode = getColumnIndexOrThrow(cursor, "close_code")
        val _tmpId: Long = cursor.getLong(_cursorIndexOfId)
        // name is read without a null check into a non-null String, so a NULL name fails here with
        // a NullPointerException.
        val _tmpName: String = cursor.getString(_cursorIndexOfName)
        // Each optional column is checked with isNull before it is read, so SQL NULL becomes
        // Kotlin null; the same pattern repeats for every optional field below.
        val _tmpImageUrl: String? = if (cursor.isNull(_cursorIndexOfImageUrl)) null else cursor.getString(_cursorIndexOfImageUrl)
        val _tmpLogoUrl: String? = if (cursor.isNull(_cursorIndexOfLogoUrl)) null else cursor.getString(_cursorIndexOfLogoUrl)
        val _tmpTimelineWelcomeImageUrl: String? = if (cursor.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) null else cursor.getString(_cursorIndexOfTimelineWelcomeImageUrl)
        val _tmpTimelineWelcomeTitle: String? = if (cursor.isNull(_cursorIndexOfTimelineWelcomeTitle)) null else cursor.getString(_cursorIndexOfTimelineWelcomeTitle)
        val _tmpTimelineWelcomeText: String? = if (cursor.isNull(_cursorIndexOfTimelineWelcomeText)) null else cursor.getString(_cursorIndexOfTimelineWelcomeText)
        val _tmpTrackingImageUrl: String? = if (cursor.isNull(_cursorIndexOfTrackingImageUrl)) null else cursor.getString(_cursorIndexOfTrackingImageUrl)
        val _tmpLiveTrackingTitle: String? = if (cursor.isNull(_cursorIndexOfLiveTrackingTitle)) null else cursor.getString(_cursorIndexOfLiveTrackingTitle)
        val _tmpLiveTrackingText: String? = if (cursor.isNull(_cursorIndexOfLiveTrackingText)) null else cursor.getString(_cursorIndexOfLiveTrackingText)
        // The converter receives null for a NULL column, and its result goes to Event unchanged,
        // so the converter decides whether a missing date stays null.
        val _tmpDateFrom = __converters.stringToZonedDateTime(if (cursor.isNull(_cursorIndexOfDateFrom)) null else cursor.getString(_cursorIndexOfDateFrom))
        val _tmpDateTo = __converters.stringToZonedDateTime(if (cursor.isNull(_cursorIndexOfDateTo)) null else cursor.getString(_cursorIndexOfDateTo))
        val _tmpColorPrimary: String? = if (cursor.isNull(_cursorIndexOfColorPrimary)) null else cursor.getString(_cursorIndexOfColorPrimary)
        val _tmpColorSecondary: String? = if (cursor.isNull(_cursorIndexOfColorSecondary)) null else cursor.getString(_cursorIndexOfColorSecondary)
        val _tmpColorPrimaryDark: String? = if (cursor.isNull(_cursorIndexOfColorPrimaryDark)) null else cursor.getString(_cursorIndexOfColorPrimaryDark)
        val _tmpColorSecondaryDark: String? = if (cursor.isNull(_cursorIndexOfColorSecondaryDark)) null else cursor.getString(_cursorIndexOfColorSecondaryDark)
        val _tmpCity: String? = if (cursor.isNull(_cursorIndexOfCity)) null else cursor.getString(_cursorIndexOfCity)
        val _tmpCountry = __converters.stringToCountry(if (cursor.isNull(_cursorIndexOfCountry)) null else cursor.getString(_cursorIndexOfCountry))
        // Doubles get the same isNull check as strings, so a missing coordinate stays null.
        val _tmpLatitude: Double? = if (cursor.isNull(_cursorIndexOfLatitude)) null else cursor.getDouble(_cursorIndexOfLatitude)
        val _tmpLongitude: Double? = if (cursor.isNull(_cursorIndexOfLongitude)) null else cursor.getDouble(_cursorIndexOfLongitude)
        val _tmpDescription: String? = if (cursor.isNull(_cursorIndexOfDescription)) null else cursor.getString(_cursorIndexOfDescription)
        // A null result from stringToSports stops the read with an IllegalStateException carrying
        // this message, so the whole query fails, not just this field.
        val _tmpAllSports = __converters.stringToSports(if (cursor.isNull(_cursorIndexOfAllSports)) null else cursor.getString(_cursorIndexOfAllSports))
            ?: error("Expected NON-NULL 'kotlin.collections.List<Sport>', but it was NULL.")
        // state goes to the converter without an isNull check, which matches bindEvent always
        // writing a value there.
        val _tmpState = __converters.stringToRaceState(cursor.getString(_cursorIndexOfState))
        val _tmpRegisterUrl: String? = if (cursor.isNull(_cursorIndexOfRegisterUrl)) null else cursor.getString(_cursorIndexOfRegisterUrl)
        val _tmpWebsite: String? = if (cursor.isNull(_cursorIndexOfWebsite)) null else cursor.getString(_cursorIndexOfWebsite)
        val _tmpActiveRunnerCount: Int? = if (cursor.isNull(_cursorIndexOfActiveRunnerCount)) null else cursor.getInt(_cursorIndexOfActiveRunnerCount)
        val _tmpApplication = __converters.stringToApplication(if (cursor.isNull(_cursorIndexOfApplication)) null else cursor.getString(_cursorIndexOfApplication))
        // Booleans are read as getInt != 0: a stored 1 gives true and 0 gives false.
        val _tmpIsFavorite: Boolean = cursor.getInt(_cursorIndexOfIsFavorite) != 0
        val _tmpPrivacyPolicyUrl: String? = if (cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) null else cursor.getString(_cursorIndexOfPrivacyPolicyUrl)
        val _tmpTermsConditionsUrl: String? = if (cursor.isNull(_cursorIndexOfTermsConditionsUrl)) null else cursor.getString(_cursorIndexOfTermsConditionsUrl)
        val _tmpOverlayType = __converters.stringToOverlayType(if (cursor.isNull(_cursorIndexOfOverlayType)) null else cursor.getString(_cursorIndexOfOverlayType))
        val _tmpResultsUrl: String? = if (cursor.isNull(_cursorIndexOfResultsUrl)) null else cursor.getString(_cursorIndexOfResultsUrl)
        // The features list has the same non-null rule as all_sports.
        val _tmpFeatures = __converters.stringToFeatures(if (cursor.isNull(_cursorIndexOfFeatures)) null else cursor.getString(_cursorIndexOfFeatures))
            ?: error("Expected NON-NULL 'kotlin.collections.List<Feature>', but it was NULL.")
        val _tmpAccessDenied: Boolean = cursor.getInt(_cursorIndexOfAccessDenied) != 0
        val _tmpHideCountryOption: Boolean = cursor.getInt(_cursorIndexOfHideCountryOption) != 0
        val _tmpExternalLink: String? = if (cursor.isNull(_cursorIndexOfExternalLink)) null else cursor.getString(_cursorIndexOfExternalLink)
        val _tmpCloseCode: String? = if (cursor.isNull(_cursorIndexOfCloseCode)) null else cursor.getString(_cursorIndexOfCloseCode)
        // Named arguments tie each value to its Event property, so the order here need not follow
        // the column order.
        return Event(
            id = _tmpId,
            name = _tmpName,
            imageUrl = _tmpImageUrl,
            logoUrl = _tmpLogoUrl,
            timelineWelcomeImageUrl = _tmpTimelineWelcomeImageUrl,
            timelineWelcomeTitle = _tmpTimelineWelcomeTitle,
            timelineWelcomeText = _tmpTimelineWelcomeText,
            trackingImageUrl = _tmpTrackingImageUrl,
            liveTrackingTitle = _tmpLiveTrackingTitle,
            liveTrackingText = _tmpLiveTrackingText,
            dateFrom = _tmpDateFrom,
            dateTo = _tmpDateTo,
            colorPrimary = _tmpColorPrimary,
            colorSecondary = _tmpColorSecondary,
            colorPrimaryDark = _tmpColorPrimaryDark,
            colorSecondaryDark = _tmpColorSecondaryDark,
            city = _tmpCity,
            country = _tmpCountry,
            latitude = _tmpLatitude,
            longitude = _tmpLongitude,
            description = _tmpDescription,
            allSports = _tmpAllSports,
            state = _tmpState,
            registerUrl = _tmpRegisterUrl,
            website = _tmpWebsite,
            activeRunnerCount = _tmpActiveRunnerCount,
            application = _tmpApplication,
            isFavorite = _tmpIsFavorite,
            privacyPolicyUrl = _tmpPrivacyPolicyUrl,
            termsConditionsUrl = _tmpTermsConditionsUrl,
            overlayType = _tmpOverlayType,
            resultsUrl = _tmpResultsUrl,
            features = _tmpFeatures,
            accessDenied = _tmpAccessDenied,
            hideCountryOption = _tmpHideCountryOption,
            externalLink = _tmpExternalLink,
            closeCode = _tmpCloseCode,
        )
    }

    /**
     * inTransaction is true, so this runs on Room's write dispatcher, and the whole batch sits in
     * one explicit transaction. If any insert throws, endTransaction runs without
     * setTransactionSuccessful and every row of the batch is rolled back. An empty list commits an
     * empty transaction.
     */
    private suspend fun insertAll(events: Iterable<Event>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfEvent.insert(events)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    override suspend fun insertEvents(events: List<Event>) = insertAll(events)

    /**
     * A single event is wrapped in a one-element list so that every insert takes the same path;
     * insert does exactly the same.
     */
    override suspend fun insertEvent(event: Event) = insertAll(listOf(event))

    override suspend fun insert(event: Event) = insertAll(listOf(event))

    /**
     * Deleting an id that has no row changes nothing and raises no error, because the affected-row
     * count from executeUpdateDelete is ignored.
     */
    override suspend fun deleteEventById(id: Long) {
        CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfDeleteEventById.acquire()
            _stmt.bindLong(1, id)
            try {
                __db.beginTransaction()
                try {
                    _stmt.executeUpdateDelete()
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            } finally {
                // The release sits in the outer finally, so the shared statement is returned even
                // when the transaction or the delete throws.
                __preparedStmtOfDeleteEventById.release(_stmt)
            }
        })
    }

    /**
     * The callable runs when the LiveData becomes active and again each time the invalidation
     * tracker reports a write to `event`, re-binding nothing: the same bound statement is reused,
     * and it delivers the fresh row or null once the row is gone.
     */
    override fun observeEventById(id: Long): LiveData<Event?> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id = ?", 1)
        _statement.bindLong(1, id)
        return __db.invalidationTracker.createLiveData(arrayOf("event"), false, Callable<Event?> {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) readEvent(_cursor) else null
            } finally {
                _cursor.close()
            }
        })
    }

    /**
     * A one-shot read run through CoroutinesRoom.execute outside a transaction (false). The
     * statement is released in finally after its single run, so it must not be used again.
     */
    override suspend fun getEventById(id: Long): Event? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM event WHERE id = ?", 1)
        _statement.bindLong(1, id)
        val _cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = query(__db, _statement, false, null)
            try {
                if (_cursor.moveToFirst()) readEvent(_cursor) else null
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }
}
