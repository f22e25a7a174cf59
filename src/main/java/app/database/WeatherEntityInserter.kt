/*
 * Binds weather entities to INSERT OR REPLACE statements for four tables, chosen by kind: 0 for
 * weather_day, 1 for weather_hourly, 2 for weather_alerts, and any other value for
 * current_weather. c() supplies the SQL text, and m(statement, it) casts the item to the entity
 * type of that kind and binds its fields at the placeholder positions of that SQL. Date-times are
 * turned into text through the weather dao's fromZonedDateTime, and condition codes through
 * WeatherDatabase.weatherConditionToString, both reached via weatherDatabase. Items passed to m
 * must match the kind.
 */
package app.database

import X2.k_2
import X2.w_2
import app.display.CurrentWeatherEntity
import app.display.WeatherAlertEntity
import app.display.WeatherDay
import app.display.WeatherHourly
import d3.j_2
import java.time.ZonedDateTime
import nu.veldezo.event_core.data.model.WeatherAlertSeverity

/**
 * kind is handed to the k_2 base constructor and not kept as a property here, so the this.kind
 * read by c() and m() is the base class member. An item of the wrong type for that kind makes the
 * `as` cast in m throw ClassCastException.
 */
class WeatherEntityInserter(
    database: w_2,
    val weatherDatabase: WeatherDatabase,
    kind: Int,
) : k_2<Any>(database, kind) {

    /**
     * The placeholder order in each string fixes the positions that m uses. For example, with kind
     * 0, date is position 1, conditionCode is 4 and selectedEventId is 12. Reordering the columns
     * here requires renumbering the matching branch of m.
     */
    override fun c(): String {
        return when (this.kind) {
            // With OR REPLACE, SQLite deletes any existing row that conflicts on a unique or
            // primary key and then inserts the new one. Writing the same key again therefore
            // overwrites the old row rather than failing.
            0 -> "INSERT OR REPLACE INTO `weather_day` (`date`,`temperatureMax`,`temperatureMin`,`conditionCode`,`windSpeedAvg`,`humidity`,`precipitationChance`,`precipitationAmount`,`maxUvIndex`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            1 -> "INSERT OR REPLACE INTO `weather_hourly` (`dateTime`,`dayDate`,`temperature`,`humidity`,`windSpeed`,`precipitationAmount`,`uvIndex`,`conditionCode`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            // nullif(?, 0) turns a bound id of 0 into NULL. An entity whose id is still 0 is
            // therefore inserted with a NULL id, while any other id is stored as given.
            2 -> "INSERT OR REPLACE INTO `weather_alerts` (`id`,`attributionURL`,`certainty`,`countryCode`,`description`,`detailsUrl`,`eventSource`,`expireTime`,`importance`,`issuedTime`,`severity`,`source`,`urgency`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `current_weather` (`id`,`conditionCode`,`daylight`,`humidity`,`name`,`precipitationIntensity`,`pressure`,`pressureTrend`,`temperature`,`temperatureApparent`,`temperatureDewPoint`,`uvIndex`,`visibility`,`windDirection`,`windGust`,`windSpeed`,`lastUpdatedTimestamp`,`selectedEventId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Each branch binds every placeholder of its SQL exactly once. Nullable fields get V with only
     * the position, and the others get a value call. n and z take the position first, while U
     * takes the value first and the position second.
     */
    override fun m(
        statement: j_2,
        it: Any,
    ) {
        when (this.kind) {
            0 -> {
                val it_1: WeatherDay = it as WeatherDay
                // The date goes through fromZonedDateTime. If the converter returns null, position
                // 1 receives V instead of n.
                val _tmpDate: String? = this.weatherDatabase.getWeatherDao().fromZonedDateTime(it_1.date)
                if (_tmpDate == null) {
                    statement.V(1)
                } else {
                    statement.n(1, _tmpDate)
                }
                statement.U(it_1.temperatureMax, 2)
                statement.U(it_1.temperatureMin, 3)
                // The condition code is always bound as non-null text produced by
                // weatherConditionToString, which takes the database as its first argument.
                val _tmp: String = WeatherDatabase.weatherConditionToString(this.weatherDatabase, it_1.conditionCode)
                statement.n(4, _tmp)
                statement.U(it_1.windSpeedAvg, 5)
                statement.U(it_1.humidity, 6)
                statement.U(it_1.precipitationChance, 7)
                statement.U(it_1.precipitationAmount, 8)
                // maxUvIndex is widened with toLong() so it can go to z, the same call used for
                // the timestamps and ids.
                statement.z(9, it_1.maxUvIndex.toLong())
                statement.U(it_1.windSpeed, 10)
                statement.z(11, it_1.lastUpdatedTimestamp)
                statement.z(12, it_1.selectedEventId)
            }
            1 -> {
                val it_1: WeatherHourly = it as WeatherHourly
                // Both the hour's dateTime and its dayDate are converted separately. Each is
                // null-checked on its own, so one can be bound as NULL while the other holds text.
                val _tmpDateTime: String? = this.weatherDatabase.getWeatherDao().fromZonedDateTime(it_1.dateTime)
                if (_tmpDateTime == null) {
                    statement.V(1)
                } else {
                    statement.n(1, _tmpDateTime)
                }
                val _tmpDayDate: String? = this.weatherDatabase.getWeatherDao().fromZonedDateTime(it_1.dayDate)
                if (_tmpDayDate == null) {
                    statement.V(2)
                } else {
                    statement.n(2, _tmpDayDate)
                }
                statement.U(it_1.temperature, 3)
                statement.U(it_1.humidity, 4)
                statement.U(it_1.windSpeed, 5)
                statement.U(it_1.precipitationAmount, 6)
                statement.z(7, it_1.uvIndex.toLong())
                val _tmp_1: String = WeatherDatabase.weatherConditionToString(this.weatherDatabase, it_1.conditionCode)
                statement.n(8, _tmp_1)
                statement.z(9, it_1.lastUpdatedTimestamp)
                statement.z(10, it_1.selectedEventId)
            }
            2 -> {
                val it_1: WeatherAlertEntity = it as WeatherAlertEntity
                // id is bound as a plain number. Combined with nullif in the SQL, an id of 0 ends
                // up NULL in the table.
                statement.z(1, it_1.id)
                val attributionURL: String? = it_1.attributionUrl
                if (attributionURL == null) {
                    statement.V(2)
                } else {
                    statement.n(2, attributionURL)
                }
                val certainty: String? = it_1.certainty
                if (certainty == null) {
                    statement.V(3)
                } else {
                    statement.n(3, certainty)
                }
                val countryCode: String? = it_1.countryCode
                if (countryCode == null) {
                    statement.V(4)
                } else {
                    statement.n(4, countryCode)
                }
                // description and detailsUrl are bound with n directly, with no null branch,
                // unlike attributionUrl, certainty and the other optional alert fields.
                statement.n(5, it_1.description)
                statement.n(6, it_1.detailsUrl)
                val eventSource: String? = it_1.eventSource
                if (eventSource == null) {
                    statement.V(7)
                } else {
                    statement.n(7, eventSource)
                }
                val expireTime: ZonedDateTime? = it_1.expireTime
                val _tmpExpireTime: String? = this.weatherDatabase.getWeatherDao().fromZonedDateTime(expireTime)
                if (_tmpExpireTime == null) {
                    statement.V(8)
                } else {
                    statement.n(8, _tmpExpireTime)
                }
                val importance: String? = it_1.importance
                if (importance == null) {
                    statement.V(9)
                } else {
                    statement.n(9, importance)
                }
                val issuedTime: ZonedDateTime? = it_1.issuedTime
                val _tmpIssuedTime: String? = this.weatherDatabase.getWeatherDao().fromZonedDateTime(issuedTime)
                if (_tmpIssuedTime == null) {
                    statement.V(10)
                } else {
                    statement.n(10, _tmpIssuedTime)
                }
                val severity: WeatherAlertSeverity = it_1.severity
                // Severity is stored as the constant's name in upper case. Because this `when` is
                // used as an expression over the enum, adding a WeatherAlertSeverity constant
                // without a branch here stops compilation.
                val _tmp_0: String = when (severity) {
                    WeatherAlertSeverity.EXTREME -> {
                        "EXTREME"
                    }
                    WeatherAlertSeverity.SEVERE -> {
                        "SEVERE"
                    }
                    WeatherAlertSeverity.MODERATE -> {
                        "MODERATE"
                    }
                    WeatherAlertSeverity.MINOR -> {
                        "MINOR"
                    }
                    WeatherAlertSeverity.UNKNOWN -> {
                        "UNKNOWN"
                    }
                }
                statement.n(11, _tmp_0)
                statement.n(12, it_1.source)
                val urgency: String? = it_1.urgency
                if (urgency == null) {
                    statement.V(13)
                } else {
                    statement.n(13, urgency)
                }
                statement.z(14, it_1.lastUpdatedTimestamp)
                statement.z(15, it_1.selectedEventId)
            }
            else -> {
                val it_1: CurrentWeatherEntity = it as CurrentWeatherEntity
                // The current-weather row's key text comes from entityId, and the condition code
                // is converted as in the other tables.
                statement.n(1, it_1.entityId)
                val _tmp_1: String = WeatherDatabase.weatherConditionToString(this.weatherDatabase, it_1.conditionCode)
                statement.n(2, _tmp_1)
                // daylight is stored as 1 for true and 0 for false. For example, a daytime reading
                // binds 1 at position 3.
                val _tmp_2: Long = (if (it_1.daylight) 1 else 0).toLong()
                statement.z(3, _tmp_2)
                statement.U(it_1.humidity, 4)
                statement.n(5, it_1.name)
                statement.U(it_1.precipitationIntensity, 6)
                statement.U(it_1.pressure, 7)
                statement.n(8, it_1.pressureTrend)
                statement.U(it_1.temperature, 9)
                statement.U(it_1.temperatureApparent, 10)
                statement.U(it_1.temperatureDewPoint, 11)
                statement.z(12, it_1.uvIndex.toLong())
                statement.U(it_1.visibility, 13)
                statement.z(14, it_1.windDirection.toLong())
                statement.U(it_1.windGust, 15)
                statement.U(it_1.windSpeed, 16)
                statement.z(17, it_1.lastUpdatedTimestamp)
                // Only the current_weather branch treats selectedEventId as nullable. A null value
                // binds V at position 18 instead of a number.
                val selectedEventId: Long? = it_1.selectedEventId
                if (selectedEventId == null) {
                    statement.V(18)
                } else {
                    statement.z(18, selectedEventId)
                }
            }
        }
    }
}
