/*
 * Turns the cursor of one weather query into app objects, with the mapping picked by queryType
 * each time call() runs. Every branch follows the same path. It gets a cursor from d_2.p0 over
 * dao.db and the shared _statement, and takes column indexes from U1_2.b0 by name. It then reads
 * rows into CurrentWeatherEntity, WeatherDay, WeatherHourly or WeatherAlertEntity, or into a
 * Boolean. A finally block closes the cursor and then calls h() on _statement. Enum columns go
 * through the dao's stringToEnum helpers and date text through weatherDao().toZonedDateTime.
 * Because call() returns Any?, the caller must know which type each queryType yields and cast to
 * it.
 */
package app.database

import android.database.Cursor
import com.google.android.gms.internal.measurement.U1_2
import com.google.common.reflect.d_2
import X2.y_2
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import app.display.CurrentWeatherEntity
import app.display.WeatherAlertEntity
import app.display.WeatherDay
import app.display.WeatherHourly
import nu.veldezo.event_core.data.model.WeatherAlertSeverity
import nu.veldezo.event_core.data.model.WeatherCondition

// Runs one of the weather queries, chosen by queryType; types 5 and above read a single boolean.
class WeatherQueryCallable(
    val dao: WeatherDatabase_Impl,
    val _statement: y_2,
    val queryType: Int
) : Callable<Any?> {
    /**
     * Result by queryType: 0 gives CurrentWeatherEntity or null, and 1 gives a MutableList of
     * WeatherDay. 2 gives a MutableList of WeatherHourly, and 3 gives a MutableList of
     * WeatherAlertEntity. 4 gives a WeatherDay or null, and every other value gives a Boolean.
     */
    override fun call(): Any? {
        // Any queryType other than 0 to 7, negatives included, takes the else branch. That branch
        // maps the result exactly as 5, 6 and 7 do.
        when (queryType) {
            // Builds one CurrentWeatherEntity from eighteen columns, looked up in the same order
            // as the constructor takes its parameters.
            0 -> {
                // Each branch opens its own cursor this way, passing dao.db, the shared _statement
                // and false, and owns that cursor until its finally block.
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = U1_2.b0(_cursor, "id")
                    val _cursorIndexOfConditionCode: Int =
                        U1_2.b0(_cursor, "conditionCode")
                    val _cursorIndexOfDaylight: Int =
                        U1_2.b0(_cursor, "daylight")
                    val _cursorIndexOfHumidity: Int =
                        U1_2.b0(_cursor, "humidity")
                    val _cursorIndexOfName: Int = U1_2.b0(_cursor, "name")
                    val _cursorIndexOfPrecipitationIntensity: Int =
                        U1_2.b0(_cursor, "precipitationIntensity")
                    val _cursorIndexOfPressure: Int =
                        U1_2.b0(_cursor, "pressure")
                    val _cursorIndexOfPressureTrend: Int =
                        U1_2.b0(_cursor, "pressureTrend")
                    val _cursorIndexOfTemperature: Int =
                        U1_2.b0(_cursor, "temperature")
                    val _cursorIndexOfTemperatureApparent: Int =
                        U1_2.b0(_cursor, "temperatureApparent")
                    val _cursorIndexOfTemperatureDewPoint: Int =
                        U1_2.b0(_cursor, "temperatureDewPoint")
                    val _cursorIndexOfUvIndex: Int =
                        U1_2.b0(_cursor, "uvIndex")
                    val _cursorIndexOfVisibility: Int =
                        U1_2.b0(_cursor, "visibility")
                    val _cursorIndexOfWindDirection: Int =
                        U1_2.b0(_cursor, "windDirection")
                    val _cursorIndexOfWindGust: Int =
                        U1_2.b0(_cursor, "windGust")
                    val _cursorIndexOfWindSpeed: Int =
                        U1_2.b0(_cursor, "windSpeed")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        U1_2.b0(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        U1_2.b0(_cursor, "selectedEventId")
                    // Declared without a value, so each of the two paths below must assign it
                    // exactly once.
                    val _result: CurrentWeatherEntity?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: String
                        _tmpId = _cursor.getString(_cursorIndexOfId)
                        val _tmpConditionCode: WeatherCondition
                        val _tmp: String
                        _tmp = _cursor.getString(_cursorIndexOfConditionCode)
                        // conditionCode is stored as text and turned into WeatherCondition by the
                        // dao's helper. The column is read with no NULL check.
                        _tmpConditionCode = this.dao.__WeatherCondition_stringToEnum(_tmp)
                        val _tmpDaylight: Boolean
                        val _tmp_1: Int
                        _tmp_1 = _cursor.getInt(_cursorIndexOfDaylight)
                        // daylight is stored as an integer. 0 gives false, and any other value,
                        // such as 1 or -1, gives true.
                        _tmpDaylight = _tmp_1 != 0
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpName: String
                        // name, like id and pressureTrend, is typed non-null String and read with
                        // no NULL check, so every row is expected to hold text there.
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpPrecipitationIntensity: Double
                        _tmpPrecipitationIntensity = _cursor.getDouble(_cursorIndexOfPrecipitationIntensity)
                        val _tmpPressure: Double
                        _tmpPressure = _cursor.getDouble(_cursorIndexOfPressure)
                        val _tmpPressureTrend: String
                        _tmpPressureTrend = _cursor.getString(_cursorIndexOfPressureTrend)
                        val _tmpTemperature: Double
                        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                        val _tmpTemperatureApparent: Double
                        _tmpTemperatureApparent = _cursor.getDouble(_cursorIndexOfTemperatureApparent)
                        val _tmpTemperatureDewPoint: Double
                        _tmpTemperatureDewPoint = _cursor.getDouble(_cursorIndexOfTemperatureDewPoint)
                        val _tmpUvIndex: Int
                        _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex)
                        val _tmpVisibility: Double
                        _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility)
                        val _tmpWindDirection: Int
                        _tmpWindDirection = _cursor.getInt(_cursorIndexOfWindDirection)
                        val _tmpWindGust: Double
                        _tmpWindGust = _cursor.getDouble(_cursorIndexOfWindGust)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        // selectedEventId is the only nullable field in this branch, and an SQL
                        // NULL becomes null. The day, hourly and alert branches instead read it
                        // with getLong as a non-null Long.
                        val _tmpSelectedEventId: Long?
                        if (_cursor.isNull(_cursorIndexOfSelectedEventId)) {
                            _tmpSelectedEventId = null
                        } else {
                            _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        }
                        // All eighteen values are passed positionally, so reordering the
                        // constructor's parameters means reordering this list too.
                        _result = CurrentWeatherEntity(
                            _tmpId, _tmpConditionCode, _tmpDaylight, _tmpHumidity, _tmpName,
                            _tmpPrecipitationIntensity, _tmpPressure, _tmpPressureTrend,
                            _tmpTemperature, _tmpTemperatureApparent, _tmpTemperatureDewPoint,
                            _tmpUvIndex, _tmpVisibility, _tmpWindDirection, _tmpWindGust,
                            _tmpWindSpeed, _tmpLastUpdatedTimestamp, _tmpSelectedEventId,
                        )
                    } else {
                        // No row means the caller gets null rather than an exception.
                        _result = null
                    }
                    return _result
                } finally {
                    // Runs on return and on throw, including a failure in the enum conversion. The
                    // cursor is closed first, and h() is then called on _statement.
                    _cursor.close()
                    _statement.h()
                }
            }

            // Maps every row of the result to a WeatherDay, in the order the cursor yields them.
            1 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _cursorIndexOfDate: Int = U1_2.b0(_cursor, "date")
                    val _cursorIndexOfTemperatureMax: Int =
                        U1_2.b0(_cursor, "temperatureMax")
                    val _cursorIndexOfTemperatureMin: Int =
                        U1_2.b0(_cursor, "temperatureMin")
                    val _cursorIndexOfConditionCode: Int =
                        U1_2.b0(_cursor, "conditionCode")
                    val _cursorIndexOfWindSpeedAvg: Int =
                        U1_2.b0(_cursor, "windSpeedAvg")
                    val _cursorIndexOfHumidity: Int =
                        U1_2.b0(_cursor, "humidity")
                    val _cursorIndexOfPrecipitationChance: Int =
                        U1_2.b0(_cursor, "precipitationChance")
                    val _cursorIndexOfPrecipitationAmount: Int =
                        U1_2.b0(_cursor, "precipitationAmount")
                    val _cursorIndexOfMaxUvIndex: Int =
                        U1_2.b0(_cursor, "maxUvIndex")
                    val _cursorIndexOfWindSpeed: Int =
                        U1_2.b0(_cursor, "windSpeed")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        U1_2.b0(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        U1_2.b0(_cursor, "selectedEventId")
                    // The list is presized from getCount(). With zero rows the loop does not run,
                    // and an empty list is returned, not null.
                    val _result: MutableList<WeatherDay> = ArrayList<WeatherDay>(_cursor.getCount())
                    // On a freshly returned cursor, the first moveToNext() lands on the first row.
                    // The loop ends once it moves past the last row.
                    while (_cursor.moveToNext()) {
                        val _item: WeatherDay
                        val _tmpDate: ZonedDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        // A NULL date column still goes through toZonedDateTime, with null. A null
                        // result throws IllegalStateException, so one unreadable date discards
                        // every row already collected.
                        _tmpDate = dao.weatherDao().toZonedDateTime(_tmp)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmpTemperatureMax: Double
                        _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax)
                        val _tmpTemperatureMin: Double
                        _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin)
                        val _tmpConditionCode: WeatherCondition
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfConditionCode)
                        // conditionCode goes through the same WeatherCondition helper as in the
                        // current-weather branch.
                        _tmpConditionCode = this.dao.__WeatherCondition_stringToEnum(_tmp_1)
                        val _tmpWindSpeedAvg: Double
                        _tmpWindSpeedAvg = _cursor.getDouble(_cursorIndexOfWindSpeedAvg)
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpPrecipitationChance: Double
                        _tmpPrecipitationChance = _cursor.getDouble(_cursorIndexOfPrecipitationChance)
                        val _tmpPrecipitationAmount: Double
                        _tmpPrecipitationAmount = _cursor.getDouble(_cursorIndexOfPrecipitationAmount)
                        val _tmpMaxUvIndex: Int
                        _tmpMaxUvIndex = _cursor.getInt(_cursorIndexOfMaxUvIndex)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        // Unlike the current-weather branch, selectedEventId is typed non-null
                        // Long here and read with no NULL check.
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        _item = WeatherDay(
                            _tmpDate, _tmpTemperatureMax, _tmpTemperatureMin, _tmpConditionCode,
                            _tmpWindSpeedAvg, _tmpHumidity, _tmpPrecipitationChance,
                            _tmpPrecipitationAmount, _tmpMaxUvIndex, _tmpWindSpeed,
                            _tmpLastUpdatedTimestamp, _tmpSelectedEventId,
                        )
                        // An item is added only after all its fields have converted, so a throw
                        // never leaves a half-built WeatherDay in the list.
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.h()
                }
            }

            // Maps every row to a WeatherHourly. Each row carries two dates, dateTime and dayDate,
            // and both must convert to non-null values.
            2 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _cursorIndexOfDateTime: Int =
                        U1_2.b0(_cursor, "dateTime")
                    val _cursorIndexOfDayDate: Int =
                        U1_2.b0(_cursor, "dayDate")
                    val _cursorIndexOfTemperature: Int =
                        U1_2.b0(_cursor, "temperature")
                    val _cursorIndexOfHumidity: Int =
                        U1_2.b0(_cursor, "humidity")
                    val _cursorIndexOfWindSpeed: Int =
                        U1_2.b0(_cursor, "windSpeed")
                    val _cursorIndexOfPrecipitationAmount: Int =
                        U1_2.b0(_cursor, "precipitationAmount")
                    val _cursorIndexOfUvIndex: Int =
                        U1_2.b0(_cursor, "uvIndex")
                    val _cursorIndexOfConditionCode: Int =
                        U1_2.b0(_cursor, "conditionCode")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        U1_2.b0(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        U1_2.b0(_cursor, "selectedEventId")
                    // Presized from getCount() as in branch 1. An empty result gives an empty
                    // list.
                    val _result: MutableList<WeatherHourly> = ArrayList<WeatherHourly>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: WeatherHourly
                        val _tmpDateTime: ZonedDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDateTime)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDateTime)
                        }
                        // dateTime is converted through its own weatherDao() call. A null result
                        // throws and drops every row already added.
                        _tmpDateTime = dao.weatherDao().toZonedDateTime(_tmp)
                        if (_tmpDateTime == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmpDayDate: ZonedDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfDayDate)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDayDate)
                        }
                        // dayDate is checked separately from dateTime. A row with a valid dateTime
                        // but an unreadable dayDate still fails the whole list.
                        _tmpDayDate = dao.weatherDao().toZonedDateTime(_tmp_1)
                        if (_tmpDayDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmpTemperature: Double
                        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature)
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpPrecipitationAmount: Double
                        _tmpPrecipitationAmount = _cursor.getDouble(_cursorIndexOfPrecipitationAmount)
                        val _tmpUvIndex: Int
                        _tmpUvIndex = _cursor.getInt(_cursorIndexOfUvIndex)
                        val _tmpConditionCode: WeatherCondition
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfConditionCode)
                        // The same WeatherCondition helper as in the day and current branches
                        // turns conditionCode text into the enum.
                        _tmpConditionCode = this.dao.__WeatherCondition_stringToEnum(_tmp_2)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        // selectedEventId is read as a non-null Long, as in the day branch.
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        _item = WeatherHourly(
                            _tmpDateTime, _tmpDayDate, _tmpTemperature, _tmpHumidity, _tmpWindSpeed,
                            _tmpPrecipitationAmount, _tmpUvIndex, _tmpConditionCode,
                            _tmpLastUpdatedTimestamp, _tmpSelectedEventId,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.h()
                }
            }

            // Maps every row to a WeatherAlertEntity. This branch has the most nullable columns,
            // and it is the only one whose dates may stay null.
            3 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _cursorIndexOfId: Int = U1_2.b0(_cursor, "id")
                    // The name is passed as attributionURL, with URL in capitals, while detailsUrl
                    // below uses Url. Each string goes to U1_2.b0 exactly as written, so renaming
                    // either needs care with the spelling.
                    val _cursorIndexOfAttributionUrl: Int =
                        U1_2.b0(_cursor, "attributionURL")
                    val _cursorIndexOfCertainty: Int =
                        U1_2.b0(_cursor, "certainty")
                    val _cursorIndexOfCountryCode: Int =
                        U1_2.b0(_cursor, "countryCode")
                    val _cursorIndexOfDescription: Int =
                        U1_2.b0(_cursor, "description")
                    val _cursorIndexOfDetailsUrl: Int =
                        U1_2.b0(_cursor, "detailsUrl")
                    val _cursorIndexOfEventSource: Int =
                        U1_2.b0(_cursor, "eventSource")
                    val _cursorIndexOfExpireTime: Int =
                        U1_2.b0(_cursor, "expireTime")
                    val _cursorIndexOfImportance: Int =
                        U1_2.b0(_cursor, "importance")
                    val _cursorIndexOfIssuedTime: Int =
                        U1_2.b0(_cursor, "issuedTime")
                    val _cursorIndexOfSeverity: Int =
                        U1_2.b0(_cursor, "severity")
                    val _cursorIndexOfSource: Int =
                        U1_2.b0(_cursor, "source")
                    val _cursorIndexOfUrgency: Int =
                        U1_2.b0(_cursor, "urgency")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        U1_2.b0(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        U1_2.b0(_cursor, "selectedEventId")
                    // An empty result gives an empty list, presized from getCount() as in the
                    // other list branches.
                    val _result: MutableList<WeatherAlertEntity> = ArrayList<WeatherAlertEntity>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: WeatherAlertEntity
                        val _tmpId: Long
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        // attributionURL, certainty, countryCode, eventSource, importance and
                        // urgency are each checked with isNull. An SQL NULL becomes null instead
                        // of failing.
                        val _tmpAttributionUrl: String?
                        if (_cursor.isNull(_cursorIndexOfAttributionUrl)) {
                            _tmpAttributionUrl = null
                        } else {
                            _tmpAttributionUrl = _cursor.getString(_cursorIndexOfAttributionUrl)
                        }
                        val _tmpCertainty: String?
                        if (_cursor.isNull(_cursorIndexOfCertainty)) {
                            _tmpCertainty = null
                        } else {
                            _tmpCertainty = _cursor.getString(_cursorIndexOfCertainty)
                        }
                        val _tmpCountryCode: String?
                        if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                            _tmpCountryCode = null
                        } else {
                            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                        }
                        // description, detailsUrl and source have no NULL check and are typed
                        // non-null String, so every alert row is expected to hold them.
                        val _tmpDescription: String
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        val _tmpDetailsUrl: String
                        _tmpDetailsUrl = _cursor.getString(_cursorIndexOfDetailsUrl)
                        val _tmpEventSource: String?
                        if (_cursor.isNull(_cursorIndexOfEventSource)) {
                            _tmpEventSource = null
                        } else {
                            _tmpEventSource = _cursor.getString(_cursorIndexOfEventSource)
                        }
                        val _tmpExpireTime: ZonedDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfExpireTime)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfExpireTime)
                        }
                        // expireTime and issuedTime are nullable in WeatherAlertEntity. Whatever
                        // toZonedDateTime returns, null included, is kept without the
                        // IllegalStateException check used in the day and hourly branches.
                        _tmpExpireTime = dao.weatherDao().toZonedDateTime(_tmp)
                        val _tmpImportance: String?
                        if (_cursor.isNull(_cursorIndexOfImportance)) {
                            _tmpImportance = null
                        } else {
                            _tmpImportance = _cursor.getString(_cursorIndexOfImportance)
                        }
                        val _tmpIssuedTime: ZonedDateTime?
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfIssuedTime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfIssuedTime)
                        }
                        _tmpIssuedTime = dao.weatherDao().toZonedDateTime(_tmp_1)
                        val _tmpSeverity: WeatherAlertSeverity
                        val _tmp_2: String
                        _tmp_2 = _cursor.getString(_cursorIndexOfSeverity)
                        // severity text is turned into WeatherAlertSeverity by a helper of its
                        // own, separate from the WeatherCondition one.
                        _tmpSeverity = this.dao.__WeatherAlertSeverity_stringToEnum(_tmp_2)
                        val _tmpSource: String
                        _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        val _tmpUrgency: String?
                        if (_cursor.isNull(_cursorIndexOfUrgency)) {
                            _tmpUrgency = null
                        } else {
                            _tmpUrgency = _cursor.getString(_cursorIndexOfUrgency)
                        }
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        // Fifteen values are passed in the order the columns were looked up, from
                        // id to selectedEventId.
                        _item = WeatherAlertEntity(
                            _tmpId, _tmpAttributionUrl, _tmpCertainty, _tmpCountryCode,
                            _tmpDescription, _tmpDetailsUrl, _tmpEventSource, _tmpExpireTime,
                            _tmpImportance, _tmpIssuedTime, _tmpSeverity, _tmpSource, _tmpUrgency,
                            _tmpLastUpdatedTimestamp, _tmpSelectedEventId,
                        )
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.h()
                }
            }

            // Uses the same columns and conversions as branch 1, but only the first row becomes a
            // WeatherDay. With no row the result is null rather than an empty list.
            4 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _cursorIndexOfDate: Int = U1_2.b0(_cursor, "date")
                    val _cursorIndexOfTemperatureMax: Int =
                        U1_2.b0(_cursor, "temperatureMax")
                    val _cursorIndexOfTemperatureMin: Int =
                        U1_2.b0(_cursor, "temperatureMin")
                    val _cursorIndexOfConditionCode: Int =
                        U1_2.b0(_cursor, "conditionCode")
                    val _cursorIndexOfWindSpeedAvg: Int =
                        U1_2.b0(_cursor, "windSpeedAvg")
                    val _cursorIndexOfHumidity: Int =
                        U1_2.b0(_cursor, "humidity")
                    val _cursorIndexOfPrecipitationChance: Int =
                        U1_2.b0(_cursor, "precipitationChance")
                    val _cursorIndexOfPrecipitationAmount: Int =
                        U1_2.b0(_cursor, "precipitationAmount")
                    val _cursorIndexOfMaxUvIndex: Int =
                        U1_2.b0(_cursor, "maxUvIndex")
                    val _cursorIndexOfWindSpeed: Int =
                        U1_2.b0(_cursor, "windSpeed")
                    val _cursorIndexOfLastUpdatedTimestamp: Int =
                        U1_2.b0(_cursor, "lastUpdatedTimestamp")
                    val _cursorIndexOfSelectedEventId: Int =
                        U1_2.b0(_cursor, "selectedEventId")
                    val _result: WeatherDay?
                    if (_cursor.moveToFirst()) {
                        val _tmpDate: ZonedDateTime?
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDate)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDate)
                        }
                        // A present row whose date converts to null throws here. An unreadable row
                        // is therefore an error, whereas a missing row is simply null.
                        _tmpDate = dao.weatherDao().toZonedDateTime(_tmp)
                        if (_tmpDate == null) {
                            throw IllegalStateException("Expected NON-NULL 'java.time.ZonedDateTime', but it was NULL.")
                        }
                        val _tmpTemperatureMax: Double
                        _tmpTemperatureMax = _cursor.getDouble(_cursorIndexOfTemperatureMax)
                        val _tmpTemperatureMin: Double
                        _tmpTemperatureMin = _cursor.getDouble(_cursorIndexOfTemperatureMin)
                        val _tmpConditionCode: WeatherCondition
                        val _tmp_1: String
                        _tmp_1 = _cursor.getString(_cursorIndexOfConditionCode)
                        _tmpConditionCode = this.dao.__WeatherCondition_stringToEnum(_tmp_1)
                        val _tmpWindSpeedAvg: Double
                        _tmpWindSpeedAvg = _cursor.getDouble(_cursorIndexOfWindSpeedAvg)
                        val _tmpHumidity: Double
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity)
                        val _tmpPrecipitationChance: Double
                        _tmpPrecipitationChance = _cursor.getDouble(_cursorIndexOfPrecipitationChance)
                        val _tmpPrecipitationAmount: Double
                        _tmpPrecipitationAmount = _cursor.getDouble(_cursorIndexOfPrecipitationAmount)
                        val _tmpMaxUvIndex: Int
                        _tmpMaxUvIndex = _cursor.getInt(_cursorIndexOfMaxUvIndex)
                        val _tmpWindSpeed: Double
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed)
                        val _tmpLastUpdatedTimestamp: Long
                        _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp)
                        val _tmpSelectedEventId: Long
                        _tmpSelectedEventId = _cursor.getLong(_cursorIndexOfSelectedEventId)
                        _result = WeatherDay(
                            _tmpDate,
                            _tmpTemperatureMax,
                            _tmpTemperatureMin,
                            _tmpConditionCode,
                            _tmpWindSpeedAvg,
                            _tmpHumidity,
                            _tmpPrecipitationChance,
                            _tmpPrecipitationAmount,
                            _tmpMaxUvIndex,
                            _tmpWindSpeed,
                            _tmpLastUpdatedTimestamp,
                            _tmpSelectedEventId,
                        )
                    } else {
                        // An empty result returns null. Later rows, when there are several, are
                        // never read.
                        _result = null
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.h()
                }
            }

            // Branches 5, 6, 7 and else share one body: the first column of the first row, read as
            // Int, decides the Boolean.
            5 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        // Only column index 0 is read. The query's first column must therefore
                        // hold the flag, and any other columns are ignored.
                        _tmp = _cursor.getInt(0)
                        // Worked values: 1 or 5 give true, 0 gives false, and a stored -2 also
                        // gives true, because only zero counts as false.
                        _result = _tmp != 0
                    } else {
                        // An empty result gives false, the same as a row holding 0, so the
                        // returned value cannot tell "no row" from "zero".
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // As in every branch, the cursor is closed and then h() is called on
                    // _statement.
                    _statement.h()
                }
            }

            // The body is identical to branch 5, so any difference in outcome comes only from the
            // _statement passed in with this queryType.
            6 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.h()
                }
            }

            // Also identical to branch 5: first column of the first row, non-zero means true, and
            // no row means false.
            7 -> {
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    _statement.h()
                }
            }

            else -> {
                // The catch-all, reached by 8 and above and by negative values, runs the same
                // Boolean mapping as 5, 6 and 7.
                val _cursor: Cursor = d_2.p0(dao.db, _statement, false)
                try {
                    val _result: Boolean
                    if (_cursor.moveToFirst()) {
                        val _tmp: Int
                        _tmp = _cursor.getInt(0)
                        _result = _tmp != 0
                    } else {
                        _result = false
                    }
                    return _result
                } finally {
                    _cursor.close()
                    // h() on _statement is the last step of every branch, after the cursor has
                    // been closed.
                    _statement.h()
                }
            }
        }
    }
}
