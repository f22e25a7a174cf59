/*
 * Runs hand-written SQL over the four weather tables through a few private helpers. These build a
 * SimpleSQLiteQuery, close the cursor and map each row by column name. For each table the public
 * extensions offer a refresh check that counts recent rows, an upsert and one or two readers. A
 * null event id is bound as 0, and dates are bound through dbDate.
 */
package app.sync

import android.database.Cursor
import androidx.sqlite.db.SimpleSQLiteQuery
import app.database.WeatherDatabase
import app.display.CurrentWeatherEntity
import app.display.WeatherAlertEntity
import app.display.WeatherDay
import app.display.WeatherHourly
import java.time.ZoneOffset
import java.time.ZonedDateTime

/*
 * The weather tables' queries that WeatherRepository runs (weather_day, weather_hourly,
 * weather_alerts, current_weather; rows are written through WeatherDatabase's inserters).
 * Intervals are in minutes; a table "needs a refresh" when it holds no row of the event (or day)
 * written within the interval.
 */

private fun WeatherDatabase.count(sql: String, vararg args: Any?): Int =
    database.query(SimpleSQLiteQuery(sql, args)).use { if (it.moveToFirst()) it.getInt(0) else 0 }

/**
 * Sizes the list to the cursor's row count up front; `use` closes the cursor even when read
 * throws.
 */
private fun <T> WeatherDatabase.rows(sql: String, args: Array<Any?>, read: (Cursor) -> T): List<T> =
    database.query(SimpleSQLiteQuery(sql, args)).use { cursor ->
        val result = ArrayList<T>(cursor.count)
        // The cursor starts before the first row, so every row is read, and an empty result gives
        // an empty list.
        while (cursor.moveToNext()) result.add(read(cursor))
        result
    }

// Bounds in the form the rows are stored in (UTC, "…Z"), so that they compare as text
private fun WeatherDatabase.dbDate(value: ZonedDateTime?): String? = getWeatherDao().fromZonedDateTime(value?.withZoneSameInstant(ZoneOffset.UTC))

/**
 * A null column stays null; other text is parsed by the weather DAO's converter.
 */
private fun WeatherDatabase.dateAt(cursor: Cursor, column: String): ZonedDateTime? =
    cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else getWeatherDao().toZonedDateTime(cursor.getString(it)) }

private fun Cursor.text(column: String): String? = getColumnIndexOrThrow(column).let { if (isNull(it)) null else getString(it) }
private fun Cursor.real(column: String): Double = getDouble(getColumnIndexOrThrow(column))
private fun Cursor.whole(column: String): Long = getLong(getColumnIndexOrThrow(column))

/**
 * The Long literal makes the product a Long, so a large interval cannot overflow Int. For example,
 * now 1_000_000 and 5 minutes give 700_000.
 */
private fun since(now: Long, minutes: Int): Long = now - minutes * 60_000L

/**
 * True when no alert row of the event was written at or after now minus the interval.
 */
fun WeatherDatabase.shouldRefreshWeatherAlerts(eventId: Long?, currentTimestamp: Long, refreshInterval: Int): Boolean =
    count(
        "SELECT COUNT(*) FROM `weather_alerts` WHERE `selectedEventId` = ? AND `lastUpdatedTimestamp` >= ?",
        eventId ?: 0L, since(currentTimestamp, refreshInterval)
    ) == 0

fun WeatherDatabase.upsertWeatherAlertsForEvent(alerts: List<WeatherAlertEntity>) {
    // The deletes and the insert run in one transaction, so they commit together or not at all.
    database.runInTransaction(Runnable {
        // Only events present in the new list are cleared; an empty list deletes nothing.
        alerts.map { it.selectedEventId }.distinct().forEach {
            database.openHelper.writableDatabase.execSQL("DELETE FROM `weather_alerts` WHERE `selectedEventId` = ?", arrayOf<Any?>(it))
        }
        thirdDao.insertAll(alerts)
    })
}

/**
 * Returns only rows written at or before currentTimestamp. Missing text becomes an empty string,
 * and a missing severity becomes UNKNOWN.
 */
fun WeatherDatabase.getWeatherAlerts(currentTimestamp: Long, eventId: Long?): List<WeatherAlertEntity> =
    rows(
        "SELECT * FROM `weather_alerts` WHERE `selectedEventId` = ? AND `lastUpdatedTimestamp` <= ?",
        arrayOf(eventId ?: 0L, currentTimestamp)
    ) { c ->
        WeatherAlertEntity(
            id = c.whole("id"),
            attributionURL = c.text("attributionURL"),
            certainty = c.text("certainty"),
            countryCode = c.text("countryCode"),
            description = c.text("description") ?: "",
            detailsUrl = c.text("detailsUrl") ?: "",
            eventSource = c.text("eventSource"),
            expireTime = dateAt(c, "expireTime"),
            importance = c.text("importance"),
            issuedTime = dateAt(c, "issuedTime"),
            severity = WeatherDatabase.toWeatherAlertSeverity(this, c.text("severity") ?: "UNKNOWN"),
            source = c.text("source") ?: "",
            urgency = c.text("urgency"),
            lastUpdatedTimestamp = c.whole("lastUpdatedTimestamp"),
            selectedEventId = c.whole("selectedEventId"),
        )
    }

fun WeatherDatabase.shouldRefreshCurrentWeather(eventId: Long?, currentTimestamp: Long, refreshInterval: Int): Boolean =
    count(
        "SELECT COUNT(*) FROM `current_weather` WHERE `selectedEventId` = ? AND `lastUpdatedTimestamp` >= ?",
        eventId ?: 0L, since(currentTimestamp, refreshInterval)
    ) == 0

fun WeatherDatabase.upsertCurrentWeather(weather: CurrentWeatherEntity) {
    fourthDao.insertAll(listOf(weather))
}

/**
 * Keeps only the newest row of the event; no row gives null.
 */
fun WeatherDatabase.getCurrentWeatherForEvent(eventId: Long?): CurrentWeatherEntity? =
    rows(
        "SELECT * FROM `current_weather` WHERE `selectedEventId` = ? ORDER BY `lastUpdatedTimestamp` DESC LIMIT 1",
        arrayOf(eventId ?: 0L)
    ) { c ->
        CurrentWeatherEntity(
            c.text("id") ?: "",
            WeatherDatabase.toWeatherCondition(this, c.text("conditionCode") ?: ""),
            c.whole("daylight") != 0L,
            c.real("humidity"),
            c.text("name") ?: "",
            c.real("precipitationIntensity"),
            c.real("pressure"),
            c.text("pressureTrend") ?: "",
            c.real("temperature"),
            c.real("temperatureApparent"),
            c.real("temperatureDewPoint"),
            c.whole("uvIndex").toInt(),
            c.real("visibility"),
            c.whole("windDirection").toInt(),
            c.real("windGust"),
            c.real("windSpeed"),
            c.whole("lastUpdatedTimestamp"),
            c.whole("selectedEventId"),
        )
    }.firstOrNull()

/**
 * Unlike the other checks, this one matches on the day alone, for any event, and reads the clock
 * itself.
 */
fun WeatherDatabase.shouldRefreshWeatherDay(refreshInterval: Int, startDate: ZonedDateTime): Boolean =
    count(
        "SELECT COUNT(*) FROM `weather_day` WHERE `date` = ? AND `lastUpdatedTimestamp` >= ?",
        dbDate(startDate), since(System.currentTimeMillis(), refreshInterval)
    ) == 0

fun WeatherDatabase.upsertWeatherDaysForEvent(days: List<WeatherDay>) {
    firstDao.insertAll(days)
}

/**
 * The date column must not be null; a null date throws NullPointerException.
 */
private fun WeatherDatabase.day(c: Cursor): WeatherDay = WeatherDay(
    dateAt(c, "date")!!,
    c.real("temperatureMax"),
    c.real("temperatureMin"),
    WeatherDatabase.toWeatherCondition(this, c.text("conditionCode") ?: ""),
    c.real("windSpeedAvg"),
    c.real("humidity"),
    c.real("precipitationChance"),
    c.real("precipitationAmount"),
    c.whole("maxUvIndex").toInt(),
    c.real("windSpeed"),
    c.whole("lastUpdatedTimestamp"),
    c.whole("selectedEventId"),
)

/**
 * Both bounds are inclusive and are compared in dbDate's form. Rows come back in date order.
 */
fun WeatherDatabase.getWeatherDaysForEvent(eventId: Long?, startDate: ZonedDateTime, endDate: ZonedDateTime): List<WeatherDay> =
    rows(
        "SELECT * FROM `weather_day` WHERE `selectedEventId` = ? AND `date` >= ? AND `date` <= ? ORDER BY `date`",
        arrayOf(eventId ?: 0L, dbDate(startDate), dbDate(endDate))
    ) { day(it) }

/**
 * No upper bound: returns every stored day of the event from startDate on.
 */
fun WeatherDatabase.getDayForecast(eventId: Long?, startDate: ZonedDateTime): List<WeatherDay> =
    rows(
        "SELECT * FROM `weather_day` WHERE `selectedEventId` = ? AND `date` >= ? ORDER BY `date`",
        arrayOf(eventId ?: 0L, dbDate(startDate))
    ) { day(it) }

/**
 * Matches on the day alone, not the event.
 */
fun WeatherDatabase.shouldRefreshWeatherHourly(currentTimestamp: Long, refreshInterval: Int, date: ZonedDateTime): Boolean =
    count(
        "SELECT COUNT(*) FROM `weather_hourly` WHERE `dayDate` = ? AND `lastUpdatedTimestamp` >= ?",
        dbDate(date), since(currentTimestamp, refreshInterval)
    ) == 0

fun WeatherDatabase.upsertWeatherHourlyForEvent(hours: List<WeatherHourly>) {
    secondDao.insertAll(hours)
}

/**
 * Returns the rows of one event and one day, in dateTime order. Both date columns must be
 * non-null.
 */
fun WeatherDatabase.getHourlyForecastForDay(eventId: Long?, dayDate: ZonedDateTime): List<WeatherHourly> =
    rows(
        "SELECT * FROM `weather_hourly` WHERE `selectedEventId` = ? AND `dayDate` = ? ORDER BY `dateTime`",
        arrayOf(eventId ?: 0L, dbDate(dayDate))
    ) { c ->
        WeatherHourly(
            dateAt(c, "dateTime")!!,
            dateAt(c, "dayDate")!!,
            c.real("temperature"),
            c.real("humidity"),
            c.real("windSpeed"),
            c.real("precipitationAmount"),
            c.whole("uvIndex").toInt(),
            WeatherDatabase.toWeatherCondition(this, c.text("conditionCode") ?: ""),
            c.whole("lastUpdatedTimestamp"),
            c.whole("selectedEventId"),
        )
    }
