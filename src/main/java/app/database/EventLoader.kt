/*
 * Builds at most one Event from the first row of a database query and returns it, or returns null
 * when the query yields no rows. call() gets a Cursor from d_2.p0 using the dao's database and the
 * held query. It turns each of 37 column names into an Int column position, reads the row column
 * by column and feeds the values into the Event constructor. The dao supplies the shared helpers:
 * the AppConverters in __dateTimeConverter_appConverters for dates, sport and feature lists and
 * the moshi-backed application value, the country converter property, and
 * OverlayTypeDao.toOverlayType. The two kinds map rows the same way and differ only in where
 * query.h() is called.
 */
package app.database

import X2.y_2
import android.database.Cursor
import app.converters.AppConverters
import app.country.Countries
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import country.Country
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.global.Feature

/**
 * Reads a single [Event] row for [query]. Kind 0 releases the query when finalized,
 * every other kind releases it right after reading.
 */
class EventLoader(
    val dao: OverlayTypeDao,
    val query: y_2,
    val kind: Int,
) : Callable<Any?> {

    /**
     * Runs the whole read on the calling thread and returns the Event or null typed as Any? to
     * satisfy Callable. Any IllegalStateException from a required column, or any exception from a
     * converter, leaves this method after the cursor has been closed by the finally block.
     */
    override fun call(): Any? {
        // Only 0 is treated specially; every other value, negative ones included, takes the else
        // branch, which maps rows identically.
        when (this.kind) {
            0 -> {
                // The cursor is opened outside the try, so if d_2.p0 throws there is nothing to
                // close and the finally block is never entered. The false argument is passed
                // unchanged and has the same value in both branches.
                val _tmpField: Cursor = d_2.p0(this.dao.database, this.query, false)
                try {
                    // All column positions are resolved once, before the cursor is moved, and are
                    // then reused for every isNull and get call on the row. Each string here must
                    // match a column name produced by the query. Renaming a column in the schema
                    // without changing it here breaks the lookup for that field only.
                    val _cursorIndexOfId: Int = U1_2.b0(_tmpField, "id")
                    val _cursorIndexOfName: Int = U1_2.b0(_tmpField, "name")
                    val _cursorIndexOfImageUrl: Int = U1_2.b0(_tmpField, "image_url")
                    val _cursorIndexOfLogoUrl: Int = U1_2.b0(_tmpField, "logo_url")
                    val _cursorIndexOfTimelineWelcomeImageUrl: Int = U1_2.b0(_tmpField, "timeline_welcome_image_url")
                    val _cursorIndexOfTimelineWelcomeTitle: Int = U1_2.b0(_tmpField, "timeline_welcome_title")
                    val _cursorIndexOfTimelineWelcomeText: Int = U1_2.b0(_tmpField, "timeline_welcome_text")
                    val _cursorIndexOfTrackingImageUrl: Int = U1_2.b0(_tmpField, "tracking_image_url")
                    val _cursorIndexOfLiveTrackingTitle: Int = U1_2.b0(_tmpField, "live_tracking_title")
                    val _cursorIndexOfLiveTrackingText: Int = U1_2.b0(_tmpField, "live_tracking_text")
                    val _cursorIndexOfDateFrom: Int = U1_2.b0(_tmpField, "date_from")
                    val _cursorIndexOfDateTo: Int = U1_2.b0(_tmpField, "date_to")
                    val _cursorIndexOfColorPrimary: Int = U1_2.b0(_tmpField, "color_primary")
                    val _cursorIndexOfColorSecondary: Int = U1_2.b0(_tmpField, "color_secondary")
                    val _cursorIndexOfColorPrimaryDark: Int = U1_2.b0(_tmpField, "color_primary_dark")
                    val _cursorIndexOfColorSecondaryDark: Int = U1_2.b0(_tmpField, "color_secondary_dark")
                    val _cursorIndexOfCity: Int = U1_2.b0(_tmpField, "city")
                    val _cursorIndexOfCountry: Int = U1_2.b0(_tmpField, "country")
                    val _cursorIndexOfLatitude: Int = U1_2.b0(_tmpField, "latitude")
                    val _cursorIndexOfLongitude: Int = U1_2.b0(_tmpField, "longitude")
                    val _cursorIndexOfDescription: Int = U1_2.b0(_tmpField, "description")
                    val _cursorIndexOfAllSports: Int = U1_2.b0(_tmpField, "all_sports")
                    val _cursorIndexOfState: Int = U1_2.b0(_tmpField, "state")
                    val _cursorIndexOfRegisterUrl: Int = U1_2.b0(_tmpField, "register_url")
                    val _cursorIndexOfWebsite: Int = U1_2.b0(_tmpField, "website")
                    val _cursorIndexOfActiveRunnerCount: Int = U1_2.b0(_tmpField, "active_runner_count")
                    val _cursorIndexOfApplication: Int = U1_2.b0(_tmpField, "application")
                    val _cursorIndexOfIsFavorite: Int = U1_2.b0(_tmpField, "is_favorite")
                    val _cursorIndexOfPrivacyPolicyUrl: Int = U1_2.b0(_tmpField, "privacy_policy_url")
                    val _cursorIndexOfTermsConditionsUrl: Int = U1_2.b0(_tmpField, "terms_conditions_url")
                    val _cursorIndexOfSelfieOverlayType: Int = U1_2.b0(_tmpField, "selfie_overlay_type")
                    val _cursorIndexOfResultsUrl: Int = U1_2.b0(_tmpField, "results_url")
                    val _cursorIndexOfFeatures: Int = U1_2.b0(_tmpField, "features")
                    val _cursorIndexOfAccessDenied: Int = U1_2.b0(_tmpField, "access_denied")
                    val _cursorIndexOfHideCountryOption: Int = U1_2.b0(_tmpField, "hide_country_option")
                    val _cursorIndexOfExternalLink: Int = U1_2.b0(_tmpField, "external_link")
                    val _cursorIndexOfCloseCode: Int = U1_2.b0(_tmpField, "close_code")
                    // _result is assigned exactly once on each path: either the built Event when
                    // moveToFirst finds a row, or null when the cursor is empty. Rows after the
                    // first are never visited, so a query that matches several events still
                    // returns only the first in the cursor's order.
                    val _result: Event?
                    if (_tmpField.moveToFirst()) {
                        // id and name are read with no isNull check, unlike most fields. For name,
                        // if getString returns null, Kotlin's check on the platform value throws
                        // when it is stored into the non-null String.
                        val _tmpId: Long = _tmpField.getLong(_cursorIndexOfId)
                        val _tmpName: String = _tmpField.getString(_cursorIndexOfName)
                        // The same three-step pattern repeats for every optional text column
                        // below: test isNull, store Kotlin null for SQL NULL, otherwise call
                        // getString. Testing first keeps a NULL column from depending on what
                        // getString returns for it.
                        val _tmpImageUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _tmpField.getString(_cursorIndexOfImageUrl)
                        }
                        val _tmpLogoUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null
                        } else {
                            _tmpLogoUrl = _tmpField.getString(_cursorIndexOfLogoUrl)
                        }
                        val _tmpTimelineWelcomeImageUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
                            _tmpTimelineWelcomeImageUrl = null
                        } else {
                            _tmpTimelineWelcomeImageUrl = _tmpField.getString(_cursorIndexOfTimelineWelcomeImageUrl)
                        }
                        val _tmpTimelineWelcomeTitle: String?
                        if (_tmpField.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
                            _tmpTimelineWelcomeTitle = null
                        } else {
                            _tmpTimelineWelcomeTitle = _tmpField.getString(_cursorIndexOfTimelineWelcomeTitle)
                        }
                        val _tmpTimelineWelcomeText: String?
                        if (_tmpField.isNull(_cursorIndexOfTimelineWelcomeText)) {
                            _tmpTimelineWelcomeText = null
                        } else {
                            _tmpTimelineWelcomeText = _tmpField.getString(_cursorIndexOfTimelineWelcomeText)
                        }
                        val _tmpTrackingImageUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfTrackingImageUrl)) {
                            _tmpTrackingImageUrl = null
                        } else {
                            _tmpTrackingImageUrl = _tmpField.getString(_cursorIndexOfTrackingImageUrl)
                        }
                        val _tmpLiveTrackingTitle: String?
                        if (_tmpField.isNull(_cursorIndexOfLiveTrackingTitle)) {
                            _tmpLiveTrackingTitle = null
                        } else {
                            _tmpLiveTrackingTitle = _tmpField.getString(_cursorIndexOfLiveTrackingTitle)
                        }
                        val _tmpLiveTrackingText: String?
                        if (_tmpField.isNull(_cursorIndexOfLiveTrackingText)) {
                            _tmpLiveTrackingText = null
                        } else {
                            _tmpLiveTrackingText = _tmpField.getString(_cursorIndexOfLiveTrackingText)
                        }
                        // The date columns are first read as nullable text into _tmp and _tmp_1,
                        // and only then converted. A NULL column is still passed to the converter
                        // as null, so the converter alone decides what dateFrom becomes in that
                        // case.
                        val _tmp: String?
                        if (_tmpField.isNull(_cursorIndexOfDateFrom)) {
                            _tmp = null
                        } else {
                            _tmp = _tmpField.getString(_cursorIndexOfDateFrom)
                        }
                        // dateFrom and dateTo use the same AppConverters instance held by the dao.
                        // Any parse failure inside toZonedDateTime propagates out of call() after
                        // the cursor is closed.
                        val _tmpDateFrom: ZonedDateTime? = this.dao.`__dateTimeConverter_appConverters`.toZonedDateTime(_tmp)
                        val _tmp_1: String?
                        if (_tmpField.isNull(_cursorIndexOfDateTo)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _tmpField.getString(_cursorIndexOfDateTo)
                        }
                        val _tmpDateTo: ZonedDateTime? = this.dao.`__dateTimeConverter_appConverters`.toZonedDateTime(_tmp_1)
                        val _tmpColorPrimary: String?
                        if (_tmpField.isNull(_cursorIndexOfColorPrimary)) {
                            _tmpColorPrimary = null
                        } else {
                            _tmpColorPrimary = _tmpField.getString(_cursorIndexOfColorPrimary)
                        }
                        val _tmpColorSecondary: String?
                        if (_tmpField.isNull(_cursorIndexOfColorSecondary)) {
                            _tmpColorSecondary = null
                        } else {
                            _tmpColorSecondary = _tmpField.getString(_cursorIndexOfColorSecondary)
                        }
                        val _tmpColorPrimaryDark: String?
                        if (_tmpField.isNull(_cursorIndexOfColorPrimaryDark)) {
                            _tmpColorPrimaryDark = null
                        } else {
                            _tmpColorPrimaryDark = _tmpField.getString(_cursorIndexOfColorPrimaryDark)
                        }
                        val _tmpColorSecondaryDark: String?
                        if (_tmpField.isNull(_cursorIndexOfColorSecondaryDark)) {
                            _tmpColorSecondaryDark = null
                        } else {
                            _tmpColorSecondaryDark = _tmpField.getString(_cursorIndexOfColorSecondaryDark)
                        }
                        val _tmpCity: String?
                        if (_tmpField.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = _tmpField.getString(_cursorIndexOfCity)
                        }
                        // The stored country value is kept as raw text in _tmp_2. It is turned
                        // into a Country only if it is present.
                        val _tmp_2: String?
                        if (_tmpField.isNull(_cursorIndexOfCountry)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _tmpField.getString(_cursorIndexOfCountry)
                        }
                        // Resolves the lazily created converter before the lookup
                        this.dao.`__countryJson_genderConverter`.javaClass
                        // findCountry is skipped for a NULL column, so country is null without a
                        // lookup. For a non-null text, the result is whatever findCountry returns
                        // for it, which its Country? type allows to be null as well.
                        val _tmpCountry: Country? = if (_tmp_2 != null) Countries.findCountry(_tmp_2) else null
                        // latitude and longitude become Double? rather than Double, so a missing
                        // coordinate stays null instead of being read as a number. For example, a
                        // NULL latitude with a stored longitude of 18.0 gives latitude = null and
                        // longitude = 18.0.
                        val _tmpLatitude: Double?
                        if (_tmpField.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _tmpField.getDouble(_cursorIndexOfLatitude)
                        }
                        val _tmpLongitude: Double?
                        if (_tmpField.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _tmpField.getDouble(_cursorIndexOfLongitude)
                        }
                        val _tmpDescription: String?
                        if (_tmpField.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _tmpField.getString(_cursorIndexOfDescription)
                        }
                        // all_sports is optional in the table but required in Event. The text, or
                        // null, is handed to toSportList, and only the converted list is checked.
                        val _tmp_3: String?
                        if (_tmpField.isNull(_cursorIndexOfAllSports)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _tmpField.getString(_cursorIndexOfAllSports)
                        }
                        val _tmpAllSports: List<Sport>? = this.dao.`__dateTimeConverter_appConverters`.toSportList(_tmp_3)
                        // If toSportList returns null, for example for a NULL column when the
                        // converter maps null to null, the whole read fails with
                        // IllegalStateException instead of producing an Event with an empty sport
                        // list.
                        if (_tmpAllSports == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sport>', but it was NULL.")
                        }
                        // state follows the same pattern as all_sports. The text may be NULL, but
                        // toRaceState must turn it into a non-null RaceState.
                        val _tmp_4: String?
                        if (_tmpField.isNull(_cursorIndexOfState)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _tmpField.getString(_cursorIndexOfState)
                        }
                        this.dao.`__dateTimeConverter_appConverters`.javaClass
                        val _tmpState: RaceState? = AppConverters.toRaceState(_tmp_4)
                        // A null RaceState from the converter aborts the read with
                        // IllegalStateException. The cursor is still closed by the finally block
                        // before the exception reaches the caller.
                        if (_tmpState == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        }
                        val _tmpRegisterUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegisterUrl = null
                        } else {
                            _tmpRegisterUrl = _tmpField.getString(_cursorIndexOfRegisterUrl)
                        }
                        val _tmpWebsite: String?
                        if (_tmpField.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _tmpField.getString(_cursorIndexOfWebsite)
                        }
                        // active_runner_count becomes Int? so that NULL stays distinct from a real
                        // count of 0. For example, a stored 0 gives activeRunnerCount = 0, while
                        // NULL gives null.
                        val _tmpActiveRunnerCount: Int?
                        if (_tmpField.isNull(_cursorIndexOfActiveRunnerCount)) {
                            _tmpActiveRunnerCount = null
                        } else {
                            _tmpActiveRunnerCount = _tmpField.getInt(_cursorIndexOfActiveRunnerCount)
                        }
                        // The application column is read as text and converted through the moshi
                        // object held by AppConverters rather than through a converter method.
                        val _tmp_5: String?
                        if (_tmpField.isNull(_cursorIndexOfApplication)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _tmpField.getString(_cursorIndexOfApplication)
                        }
                        // The local copy of the dao's AppConverters shadows the property name. The
                        // application block below therefore reads moshi from this local value.
                        val `__dateTimeConverter_appConverters`: AppConverters = this.dao.`__dateTimeConverter_appConverters`
                        val _tmpApplication: Application?
                        if (_tmp_5 != null) {
                            // The adapter is requested with Application::class.java on every call
                            // that finds a non-null application column. The value returned by b
                            // for the column text is cast to Application?, and a null result is
                            // kept as null.
                            val _adapter = `__dateTimeConverter_appConverters`.moshi.a(Application::class.java)
                            val _fromJson: Application? = _adapter.b(_tmp_5) as Application?
                            _tmpApplication = _fromJson
                        } else {
                            _tmpApplication = null
                        }
                        // is_favorite is kept as a raw Int here and only turned into a Boolean
                        // inside the Event constructor call, with `!= 0`. It has no isNull check,
                        // so a NULL column yields whatever getInt returns for it.
                        val _tmpIsFavorite: Int = _tmpField.getInt(_cursorIndexOfIsFavorite)
                        val _tmpPrivacyPolicyUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                            _tmpPrivacyPolicyUrl = null
                        } else {
                            _tmpPrivacyPolicyUrl = _tmpField.getString(_cursorIndexOfPrivacyPolicyUrl)
                        }
                        val _tmpTermsConditionsUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfTermsConditionsUrl)) {
                            _tmpTermsConditionsUrl = null
                        } else {
                            _tmpTermsConditionsUrl = _tmpField.getString(_cursorIndexOfTermsConditionsUrl)
                        }
                        // selfie_overlay_type is converted only when present. A NULL column gives
                        // null directly, without calling toOverlayType.
                        val _tmpSelfieOverlayType: DynamicOverlayType?
                        if (_tmpField.isNull(_cursorIndexOfSelfieOverlayType)) {
                            _tmpSelfieOverlayType = null
                        } else {
                            val _tmp_6: String = _tmpField.getString(_cursorIndexOfSelfieOverlayType)
                            // toOverlayType is reached as a static member of OverlayTypeDao that
                            // takes the dao instance as its first argument. It receives a non-null
                            // string, because the isNull check above has already filtered NULL
                            // out.
                            _tmpSelfieOverlayType = OverlayTypeDao.toOverlayType(this.dao, _tmp_6)
                        }
                        val _tmpResultsUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null
                        } else {
                            _tmpResultsUrl = _tmpField.getString(_cursorIndexOfResultsUrl)
                        }
                        val _tmp_7: String?
                        if (_tmpField.isNull(_cursorIndexOfFeatures)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _tmpField.getString(_cursorIndexOfFeatures)
                        }
                        // features, like all_sports, may be NULL in the row but must convert to a
                        // non-null list. Otherwise the read stops with the IllegalStateException
                        // below.
                        val _tmpFeatures: List<Feature>? = this.dao.`__dateTimeConverter_appConverters`.toFeatureList(_tmp_7)
                        if (_tmpFeatures == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.global.Feature>', but it was NULL.")
                        }
                        // Both flags are stored as integers and decoded by comparing with zero. A
                        // stored 1 or 2 gives true and only 0 gives false. As with is_favorite,
                        // isNull is not checked first.
                        val _tmpAccessDenied: Boolean
                        val _tmp_8: Int = _tmpField.getInt(_cursorIndexOfAccessDenied)
                        _tmpAccessDenied = _tmp_8 != 0
                        val _tmpHideCountryOption: Boolean
                        val _tmp_9: Int = _tmpField.getInt(_cursorIndexOfHideCountryOption)
                        _tmpHideCountryOption = _tmp_9 != 0
                        val _tmpExternalLink: String?
                        if (_tmpField.isNull(_cursorIndexOfExternalLink)) {
                            _tmpExternalLink = null
                        } else {
                            _tmpExternalLink = _tmpField.getString(_cursorIndexOfExternalLink)
                        }
                        val _tmpCloseCode: String?
                        if (_tmpField.isNull(_cursorIndexOfCloseCode)) {
                            _tmpCloseCode = null
                        } else {
                            _tmpCloseCode = _tmpField.getString(_cursorIndexOfCloseCode)
                        }
                        // Every value read above goes into the constructor by name, so the order
                        // of the reads does not have to match the order of the parameters. Adding
                        // a column to Event means adding a name lookup above, a read with its null
                        // handling, and an argument here.
                        _result = Event(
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
                            isFavorite = _tmpIsFavorite != 0,
                            privacyPolicyUrl = _tmpPrivacyPolicyUrl,
                            termsConditionsUrl = _tmpTermsConditionsUrl,
                            selfieOverlayType = _tmpSelfieOverlayType,
                            resultsUrl = _tmpResultsUrl,
                            features = _tmpFeatures,
                            accessDenied = _tmpAccessDenied,
                            hideCountryOption = _tmpHideCountryOption,
                            externalLink = _tmpExternalLink,
                            closeCode = _tmpCloseCode,
                        )
                    } else {
                        // An empty cursor is not an error: call() returns null. The required-field
                        // checks for all_sports, state and features never run in that case.
                        _result = null
                    }
                    // Returning from inside try still runs the finally block, so the cursor is
                    // closed before the caller receives the Event.
                    return _result
                } finally {
                    // In kind 0 the finally block only closes the cursor. query.h() is left to
                    // finalize, so the query stays usable after call() returns for this kind.
                    _tmpField.close()
                }
            }
            else -> {
                // This branch repeats the kind 0 mapping field for field, with the same column
                // names, null handling and exceptions. Any change to one branch has to be made in
                // the other, or the two kinds will build different Events from the same row.
                val _tmpField: Cursor = d_2.p0(this.dao.database, this.query, false)
                try {
                    val _cursorIndexOfId: Int = U1_2.b0(_tmpField, "id")
                    val _cursorIndexOfName: Int = U1_2.b0(_tmpField, "name")
                    val _cursorIndexOfImageUrl: Int = U1_2.b0(_tmpField, "image_url")
                    val _cursorIndexOfLogoUrl: Int = U1_2.b0(_tmpField, "logo_url")
                    val _cursorIndexOfTimelineWelcomeImageUrl: Int = U1_2.b0(_tmpField, "timeline_welcome_image_url")
                    val _cursorIndexOfTimelineWelcomeTitle: Int = U1_2.b0(_tmpField, "timeline_welcome_title")
                    val _cursorIndexOfTimelineWelcomeText: Int = U1_2.b0(_tmpField, "timeline_welcome_text")
                    val _cursorIndexOfTrackingImageUrl: Int = U1_2.b0(_tmpField, "tracking_image_url")
                    val _cursorIndexOfLiveTrackingTitle: Int = U1_2.b0(_tmpField, "live_tracking_title")
                    val _cursorIndexOfLiveTrackingText: Int = U1_2.b0(_tmpField, "live_tracking_text")
                    val _cursorIndexOfDateFrom: Int = U1_2.b0(_tmpField, "date_from")
                    val _cursorIndexOfDateTo: Int = U1_2.b0(_tmpField, "date_to")
                    val _cursorIndexOfColorPrimary: Int = U1_2.b0(_tmpField, "color_primary")
                    val _cursorIndexOfColorSecondary: Int = U1_2.b0(_tmpField, "color_secondary")
                    val _cursorIndexOfColorPrimaryDark: Int = U1_2.b0(_tmpField, "color_primary_dark")
                    val _cursorIndexOfColorSecondaryDark: Int = U1_2.b0(_tmpField, "color_secondary_dark")
                    val _cursorIndexOfCity: Int = U1_2.b0(_tmpField, "city")
                    val _cursorIndexOfCountry: Int = U1_2.b0(_tmpField, "country")
                    val _cursorIndexOfLatitude: Int = U1_2.b0(_tmpField, "latitude")
                    val _cursorIndexOfLongitude: Int = U1_2.b0(_tmpField, "longitude")
                    val _cursorIndexOfDescription: Int = U1_2.b0(_tmpField, "description")
                    val _cursorIndexOfAllSports: Int = U1_2.b0(_tmpField, "all_sports")
                    val _cursorIndexOfState: Int = U1_2.b0(_tmpField, "state")
                    val _cursorIndexOfRegisterUrl: Int = U1_2.b0(_tmpField, "register_url")
                    val _cursorIndexOfWebsite: Int = U1_2.b0(_tmpField, "website")
                    val _cursorIndexOfActiveRunnerCount: Int = U1_2.b0(_tmpField, "active_runner_count")
                    val _cursorIndexOfApplication: Int = U1_2.b0(_tmpField, "application")
                    val _cursorIndexOfIsFavorite: Int = U1_2.b0(_tmpField, "is_favorite")
                    val _cursorIndexOfPrivacyPolicyUrl: Int = U1_2.b0(_tmpField, "privacy_policy_url")
                    val _cursorIndexOfTermsConditionsUrl: Int = U1_2.b0(_tmpField, "terms_conditions_url")
                    val _cursorIndexOfSelfieOverlayType: Int = U1_2.b0(_tmpField, "selfie_overlay_type")
                    val _cursorIndexOfResultsUrl: Int = U1_2.b0(_tmpField, "results_url")
                    val _cursorIndexOfFeatures: Int = U1_2.b0(_tmpField, "features")
                    val _cursorIndexOfAccessDenied: Int = U1_2.b0(_tmpField, "access_denied")
                    val _cursorIndexOfHideCountryOption: Int = U1_2.b0(_tmpField, "hide_country_option")
                    val _cursorIndexOfExternalLink: Int = U1_2.b0(_tmpField, "external_link")
                    val _cursorIndexOfCloseCode: Int = U1_2.b0(_tmpField, "close_code")
                    val _result: Event?
                    if (_tmpField.moveToFirst()) {
                        // In both branches the id is read as a Long and name as a non-null String.
                        // A row with an unexpected NULL name fails here before any later column is
                        // touched.
                        val _tmpId: Long = _tmpField.getLong(_cursorIndexOfId)
                        val _tmpName: String = _tmpField.getString(_cursorIndexOfName)
                        val _tmpImageUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _tmpField.getString(_cursorIndexOfImageUrl)
                        }
                        val _tmpLogoUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null
                        } else {
                            _tmpLogoUrl = _tmpField.getString(_cursorIndexOfLogoUrl)
                        }
                        val _tmpTimelineWelcomeImageUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
                            _tmpTimelineWelcomeImageUrl = null
                        } else {
                            _tmpTimelineWelcomeImageUrl = _tmpField.getString(_cursorIndexOfTimelineWelcomeImageUrl)
                        }
                        val _tmpTimelineWelcomeTitle: String?
                        if (_tmpField.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
                            _tmpTimelineWelcomeTitle = null
                        } else {
                            _tmpTimelineWelcomeTitle = _tmpField.getString(_cursorIndexOfTimelineWelcomeTitle)
                        }
                        val _tmpTimelineWelcomeText: String?
                        if (_tmpField.isNull(_cursorIndexOfTimelineWelcomeText)) {
                            _tmpTimelineWelcomeText = null
                        } else {
                            _tmpTimelineWelcomeText = _tmpField.getString(_cursorIndexOfTimelineWelcomeText)
                        }
                        val _tmpTrackingImageUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfTrackingImageUrl)) {
                            _tmpTrackingImageUrl = null
                        } else {
                            _tmpTrackingImageUrl = _tmpField.getString(_cursorIndexOfTrackingImageUrl)
                        }
                        val _tmpLiveTrackingTitle: String?
                        if (_tmpField.isNull(_cursorIndexOfLiveTrackingTitle)) {
                            _tmpLiveTrackingTitle = null
                        } else {
                            _tmpLiveTrackingTitle = _tmpField.getString(_cursorIndexOfLiveTrackingTitle)
                        }
                        val _tmpLiveTrackingText: String?
                        if (_tmpField.isNull(_cursorIndexOfLiveTrackingText)) {
                            _tmpLiveTrackingText = null
                        } else {
                            _tmpLiveTrackingText = _tmpField.getString(_cursorIndexOfLiveTrackingText)
                        }
                        val _tmp: String?
                        if (_tmpField.isNull(_cursorIndexOfDateFrom)) {
                            _tmp = null
                        } else {
                            _tmp = _tmpField.getString(_cursorIndexOfDateFrom)
                        }
                        val _tmpDateFrom: ZonedDateTime? = this.dao.`__dateTimeConverter_appConverters`.toZonedDateTime(_tmp)
                        val _tmp_1: String?
                        if (_tmpField.isNull(_cursorIndexOfDateTo)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _tmpField.getString(_cursorIndexOfDateTo)
                        }
                        val _tmpDateTo: ZonedDateTime? = this.dao.`__dateTimeConverter_appConverters`.toZonedDateTime(_tmp_1)
                        val _tmpColorPrimary: String?
                        if (_tmpField.isNull(_cursorIndexOfColorPrimary)) {
                            _tmpColorPrimary = null
                        } else {
                            _tmpColorPrimary = _tmpField.getString(_cursorIndexOfColorPrimary)
                        }
                        val _tmpColorSecondary: String?
                        if (_tmpField.isNull(_cursorIndexOfColorSecondary)) {
                            _tmpColorSecondary = null
                        } else {
                            _tmpColorSecondary = _tmpField.getString(_cursorIndexOfColorSecondary)
                        }
                        val _tmpColorPrimaryDark: String?
                        if (_tmpField.isNull(_cursorIndexOfColorPrimaryDark)) {
                            _tmpColorPrimaryDark = null
                        } else {
                            _tmpColorPrimaryDark = _tmpField.getString(_cursorIndexOfColorPrimaryDark)
                        }
                        val _tmpColorSecondaryDark: String?
                        if (_tmpField.isNull(_cursorIndexOfColorSecondaryDark)) {
                            _tmpColorSecondaryDark = null
                        } else {
                            _tmpColorSecondaryDark = _tmpField.getString(_cursorIndexOfColorSecondaryDark)
                        }
                        val _tmpCity: String?
                        if (_tmpField.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = _tmpField.getString(_cursorIndexOfCity)
                        }
                        val _tmp_2: String?
                        if (_tmpField.isNull(_cursorIndexOfCountry)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _tmpField.getString(_cursorIndexOfCountry)
                        }
                        // Resolves the lazily created converter before the lookup
                        this.dao.`__countryJson_genderConverter`.javaClass
                        val _tmpCountry: Country? = if (_tmp_2 != null) Countries.findCountry(_tmp_2) else null
                        val _tmpLatitude: Double?
                        if (_tmpField.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _tmpField.getDouble(_cursorIndexOfLatitude)
                        }
                        val _tmpLongitude: Double?
                        if (_tmpField.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _tmpField.getDouble(_cursorIndexOfLongitude)
                        }
                        val _tmpDescription: String?
                        if (_tmpField.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _tmpField.getString(_cursorIndexOfDescription)
                        }
                        val _tmp_3: String?
                        if (_tmpField.isNull(_cursorIndexOfAllSports)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _tmpField.getString(_cursorIndexOfAllSports)
                        }
                        // The converter call and the null check for all_sports follow the kind 0
                        // branch exactly, so the same row fails in both kinds.
                        val _tmpAllSports: List<Sport>? = this.dao.`__dateTimeConverter_appConverters`.toSportList(_tmp_3)
                        if (_tmpAllSports == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sport>', but it was NULL.")
                        }
                        val _tmp_4: String?
                        if (_tmpField.isNull(_cursorIndexOfState)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _tmpField.getString(_cursorIndexOfState)
                        }
                        this.dao.`__dateTimeConverter_appConverters`.javaClass
                        val _tmpState: RaceState? = AppConverters.toRaceState(_tmp_4)
                        if (_tmpState == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        }
                        val _tmpRegisterUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegisterUrl = null
                        } else {
                            _tmpRegisterUrl = _tmpField.getString(_cursorIndexOfRegisterUrl)
                        }
                        val _tmpWebsite: String?
                        if (_tmpField.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _tmpField.getString(_cursorIndexOfWebsite)
                        }
                        val _tmpActiveRunnerCount: Int?
                        if (_tmpField.isNull(_cursorIndexOfActiveRunnerCount)) {
                            _tmpActiveRunnerCount = null
                        } else {
                            _tmpActiveRunnerCount = _tmpField.getInt(_cursorIndexOfActiveRunnerCount)
                        }
                        val _tmp_5: String?
                        if (_tmpField.isNull(_cursorIndexOfApplication)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _tmpField.getString(_cursorIndexOfApplication)
                        }
                        // This branch shadows the dao's AppConverters with a local copy in the
                        // same way as kind 0 before reading the application value.
                        val `__dateTimeConverter_appConverters`: AppConverters = this.dao.`__dateTimeConverter_appConverters`
                        val _tmpApplication: Application?
                        if (_tmp_5 != null) {
                            val _adapter = `__dateTimeConverter_appConverters`.moshi.a(Application::class.java)
                            val _fromJson: Application? = _adapter.b(_tmp_5) as Application?
                            _tmpApplication = _fromJson
                        } else {
                            _tmpApplication = null
                        }
                        val _tmpIsFavorite: Int = _tmpField.getInt(_cursorIndexOfIsFavorite)
                        val _tmpPrivacyPolicyUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                            _tmpPrivacyPolicyUrl = null
                        } else {
                            _tmpPrivacyPolicyUrl = _tmpField.getString(_cursorIndexOfPrivacyPolicyUrl)
                        }
                        val _tmpTermsConditionsUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfTermsConditionsUrl)) {
                            _tmpTermsConditionsUrl = null
                        } else {
                            _tmpTermsConditionsUrl = _tmpField.getString(_cursorIndexOfTermsConditionsUrl)
                        }
                        val _tmpSelfieOverlayType: DynamicOverlayType?
                        if (_tmpField.isNull(_cursorIndexOfSelfieOverlayType)) {
                            _tmpSelfieOverlayType = null
                        } else {
                            val _tmp_6: String = _tmpField.getString(_cursorIndexOfSelfieOverlayType)
                            // The selfie overlay type is converted with the same dao-bound helper
                            // as in the kind 0 branch.
                            _tmpSelfieOverlayType = OverlayTypeDao.toOverlayType(this.dao, _tmp_6)
                        }
                        val _tmpResultsUrl: String?
                        if (_tmpField.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null
                        } else {
                            _tmpResultsUrl = _tmpField.getString(_cursorIndexOfResultsUrl)
                        }
                        val _tmp_7: String?
                        if (_tmpField.isNull(_cursorIndexOfFeatures)) {
                            _tmp_7 = null
                        } else {
                            _tmp_7 = _tmpField.getString(_cursorIndexOfFeatures)
                        }
                        val _tmpFeatures: List<Feature>? = this.dao.`__dateTimeConverter_appConverters`.toFeatureList(_tmp_7)
                        if (_tmpFeatures == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.global.Feature>', but it was NULL.")
                        }
                        val _tmpAccessDenied: Boolean
                        val _tmp_8: Int = _tmpField.getInt(_cursorIndexOfAccessDenied)
                        _tmpAccessDenied = _tmp_8 != 0
                        val _tmpHideCountryOption: Boolean
                        val _tmp_9: Int = _tmpField.getInt(_cursorIndexOfHideCountryOption)
                        _tmpHideCountryOption = _tmp_9 != 0
                        val _tmpExternalLink: String?
                        if (_tmpField.isNull(_cursorIndexOfExternalLink)) {
                            _tmpExternalLink = null
                        } else {
                            _tmpExternalLink = _tmpField.getString(_cursorIndexOfExternalLink)
                        }
                        val _tmpCloseCode: String?
                        if (_tmpField.isNull(_cursorIndexOfCloseCode)) {
                            _tmpCloseCode = null
                        } else {
                            _tmpCloseCode = _tmpField.getString(_cursorIndexOfCloseCode)
                        }
                        // The constructor arguments match the kind 0 branch exactly. The returned
                        // Event is the same whichever kind produced it.
                        _result = Event(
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
                            isFavorite = _tmpIsFavorite != 0,
                            privacyPolicyUrl = _tmpPrivacyPolicyUrl,
                            termsConditionsUrl = _tmpTermsConditionsUrl,
                            selfieOverlayType = _tmpSelfieOverlayType,
                            resultsUrl = _tmpResultsUrl,
                            features = _tmpFeatures,
                            accessDenied = _tmpAccessDenied,
                            hideCountryOption = _tmpHideCountryOption,
                            externalLink = _tmpExternalLink,
                            closeCode = _tmpCloseCode,
                        )
                    } else {
                        _result = null
                    }
                    // As in kind 0, this return still runs the finally block below before the
                    // value leaves call().
                    return _result
                } finally {
                    // Closing the cursor comes before query.h(). The same order holds when an
                    // exception is thrown, because both calls sit in finally.
                    _tmpField.close()
                    // Only the non-zero kinds call h on the query here. It runs whether the read
                    // returned an Event, returned null or threw.
                    this.query.h()
                }
            }
        }
    }

    /**
     * A method with this name and signature is treated by the JVM as the Object finalizer. It may
     * run when the instance is garbage-collected, at no fixed time and possibly never. Only kind 0
     * calls query.h() here; the other kinds already did so at the end of call().
     */
    fun finalize() {
        when (this.kind) {
            0 -> {
                this.query.h()
            }
            else -> {
            }
        }
    }
}
