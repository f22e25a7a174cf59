/*
 * Fetches weather from WeatherApi, caches it in WeatherDatabase keyed by AppPreferences.eventId,
 * and turns conditions into per-sport comfort scores. Each refresh method asks the database
 * whether its rows are stale for an interval, calls the API through safeApiCall only then, maps
 * and upserts the response, and always returns what the database holds, so a failed call still
 * yields cached rows. getDayForecast hands its fetch to the private refreshDailyForecast, and
 * hasThunderstorm reuses refreshWeatherAlerts. computeSportScore picks one of four private scorers
 * by sport, each averaging five band scores from 0 to 10, then lowers the result when
 * hasThunderstorm reports a storm.
 */
package app.sync

import theme.ThemeColors
import app.api.WeatherApi
import app.comfort.ComfortScoreSet
import app.database.WeatherDatabase
import app.display.CurrentWeatherEntity
import app.display.WeatherAlertEntity
import app.display.WeatherDay
import app.display.WeatherHourly
import app.network.safeApiCall
import app.prefs.AppPreferences
import app.state.SharedThemeHolder
import app.util.CollectionUtils
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.WeatherCondition
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * Holds no state of its own; the event whose rows are read and written comes from
 * AppPreferences.eventId at each call, so changing the event between calls changes which cached
 * rows are used.
 */
class WeatherRepository(
    val weatherKitApi: WeatherApi,
    private val weatherDao: WeatherDatabase,
) {

    /**
     * Returns the stored alerts for the current event, fetching fresh ones first only when the
     * database reports them stale for an interval of 60.
     */
    suspend fun refreshWeatherAlerts(
        latitude: Double,
        longitude: Double
    ): List<WeatherAlertEntity> {

        val needsRefresh = weatherDao.shouldRefreshWeatherAlerts(
            AppPreferences.eventId,
            System.currentTimeMillis(),
            60
        )

        if (needsRefresh) {

            // A failed call leaves data null, and the stored alerts are then kept as they are.
            val remoteAlerts = safeApiCall { weatherKitApi.getWeatherAlerts(latitude, longitude) }

            // An empty placeholder alert is stored when no alerts came back
            if (remoteAlerts.data != null) weatherDao.upsertWeatherAlertsForEvent(
                remoteAlerts.data?.map {
                    // Copies each remote alert field by field; takeIf drops the mapped list when
                    // the response is empty, so both empty and non-empty responses write at least
                    // one row.
                    WeatherAlertEntity(
                        attributionURL = it.attributionURL,
                        certainty = it.certainty,
                        countryCode = it.countryCode,
                        description = it.description,
                        detailsUrl = it.detailsUrl,
                        eventSource = it.eventSource,
                        expireTime = it.expireTime,
                        importance = it.importance,
                        issuedTime = it.issuedTime,
                        severity = it.severity,
                        source = it.source,
                        urgency = it.urgency
                    )
                }.takeIf { remoteAlerts.data?.isNotEmpty() == true }
                    ?: listOf(WeatherAlertEntity())
            )
        }

        // Runs after any write, so the result reflects a successful fetch and otherwise whatever
        // was already cached.
        return weatherDao.getWeatherAlerts(System.currentTimeMillis(), AppPreferences.eventId)


    }


    /**
     * Returns the stored current weather for the event, replacing it from the API only when the
     * database says it is older than refreshInterval.
     */
    suspend fun refreshCurrentWeather(
        latitude: Double,
        longitude: Double,
        refreshInterval: Int
    ): CurrentWeatherEntity? {

        val needsRefresh = weatherDao.shouldRefreshCurrentWeather(
            AppPreferences.eventId,
            System.currentTimeMillis(),
            refreshInterval
        )

        if (needsRefresh) {
            // .data is null on a failed call, which skips the write below and leaves the previous
            // row in place.
            val currentForecast = safeApiCall { weatherKitApi.getCurrentWeather(latitude, longitude) }.data

            // Every row gets the fixed id, the write time in lastUpdatedTimestamp and the event
            // id; feelsLike and gust take the API's temperatureApparent and windGust.
            currentForecast?.let { currentWeatherData ->
                weatherDao.upsertCurrentWeather(
                    CurrentWeatherEntity(
                        id = "current_weather",
                        cloudCover = currentWeatherData.cloudCover,
                        condition = currentWeatherData.condition,
                        dewPoint = currentWeatherData.dewPoint,
                        feelsLike = currentWeatherData.temperatureApparent,
                        gust = currentWeatherData.windGust,
                        humidity = currentWeatherData.humidity,
                        isDaylight = currentWeatherData.isDaylight,
                        precipitation = currentWeatherData.precipitation,
                        pressure = currentWeatherData.pressure,
                        sunrise = currentWeatherData.sunrise,
                        sunset = currentWeatherData.sunset,
                        temperature = currentWeatherData.temperature,
                        uvIndex = currentWeatherData.uvIndex,
                        windDirection = currentWeatherData.windDirection,
                        windSpeed = currentWeatherData.windSpeed,
                        lastUpdatedTimestamp = System.currentTimeMillis(),
                        selectedEventId = AppPreferences.eventId
                    )
                )
            }
        }

        return weatherDao.getCurrentWeatherForEvent(AppPreferences.eventId)
    }

    /**
     * Uses a fixed interval of 8 * 60 = 480, the same value getDayForecast passes when its
     * refreshInterval is 60.
     */
    suspend fun refreshDailyForecast(
        latitude: Double, longitude: Double,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime
    ): List<WeatherDay> = refreshDailyForecast(latitude, longitude, startDate, endDate, 8 * 60)

    /**
     * Checks staleness by startDate alone, fetches the whole startDate to endDate range when
     * stale, and returns the stored days for the event within that range.
     */
    private suspend fun refreshDailyForecast(
        latitude: Double, longitude: Double,
        startDate: ZonedDateTime,
        endDate: ZonedDateTime,
        refreshInterval: Int
    ): List<WeatherDay> {

        var needsRefresh = weatherDao.shouldRefreshWeatherDay(
            refreshInterval = refreshInterval,
            startDate = startDate
        )

        if (needsRefresh) {
            val weatherForecast = safeApiCall {
                weatherKitApi.getDailyForecast(
                    latitude,
                    longitude,
                    startDate,
                    endDate
                )
            }.data

            // Each day's condition code becomes a WeatherCondition through CollectionUtils, and
            // date repeats forecastStart; a failed call gives an empty list.
            val forecastDays = weatherForecast?.map { day ->
                WeatherDay(
                    condition = CollectionUtils.parseConditionCodeToEnum(day.conditionCode),
                    forecastEnd = day.forecastEnd,
                    forecastStart = day.forecastStart,
                    uvIndex = day.maxUvIndex,
                    moon = day.moon.phase,
                    sunrise = day.sunrise,
                    sunset = day.sunset,
                    temperatureMax = day.temperatureMax,
                    temperatureMin = day.temperatureMin,
                    date = day?.forecastStart,
                    lastUpdatedTimestamp = System.currentTimeMillis(),
                    selectedEventId = AppPreferences.eventId ?: 0L
                )
            } ?: emptyList()

            // Runs even when the fetch failed, with an empty list in that case.
            weatherDao.upsertWeatherDaysForEvent(forecastDays)
        }

        // Reads by event id and date range, so days stored for other events or outside the range
        // are not returned.
        return weatherDao.getWeatherDaysForEvent(
            eventId = AppPreferences.eventId,
            startDate = startDate,
            endDate = endDate
        )


    }

    /**
     * Takes both dates as ISO offset date-time strings; a string that does not match makes parse
     * throw DateTimeParseException.
     */
    suspend fun getDayForecast(
        latitude: Double, longitude: Double,
        startDate: String,
        endDate: String,
        refreshInterval: Int
    ): List<WeatherDay> {

        var fullStartDate = ZonedDateTime.parse(startDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        // The interval is multiplied by 8 here and again in the call below, so a refreshInterval
        // of 60 becomes 480 for both checks.
        val needsRefresh = weatherDao.shouldRefreshWeatherDay(
            refreshInterval = refreshInterval * 8,
            startDate = fullStartDate
        )

        if (needsRefresh) {
            // The end date is parsed only when a refresh is due, so a malformed endDate throws
            // only on that path.
            var fullEndDate = ZonedDateTime.parse(endDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

            // refreshDailyForecast runs its own staleness check with the same interval as above.
            refreshDailyForecast(
                latitude,
                longitude,
                fullStartDate,
                fullEndDate,
                refreshInterval * 8
            )


        }

        // Fetch and return the updated or cached data
        return weatherDao.getDayForecast(AppPreferences.eventId, fullStartDate)


    }


    /**
     * Returns the hourly entries stored for the day that starts at startDate, fetching startDate
     * to endDate from the API when the hourly cache for that date is older than the interval.
     */
    suspend fun getHourlyForecast(
        latitude: Double, longitude: Double,
        startDate: String, endDate: String
    ): List<WeatherHourly> {

        // Only the start is parsed; endDate goes to the API as the raw string.
        val date = ZonedDateTime.parse(startDate, DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        val needsRefresh = weatherDao.shouldRefreshWeatherHourly(
            currentTimestamp = System.currentTimeMillis(),
            refreshInterval = 60 * 4, // Refresh interval in minutes (4 hours)
            date = date
        )

        if (needsRefresh) {

            val weatherForecast =
                safeApiCall { weatherKitApi.getHourlyForecast(latitude, longitude, startDate, endDate) }.data

            // Every hour gets dayDate set to the parsed start date, the key
            // getHourlyForecastForDay reads with below, so hours from later days of a longer range
            // are still filed under the start day.
            val hourlyEntities = weatherForecast
                ?.map { hour ->
                    WeatherHourly(
                        conditionCode = hour.conditionCode,
                        dateTime = hour.dateTime,
                        dayDate = date,
                        precipitationChance = hour.precipitationChance,
                        precipitationAmount = hour.precipitationAmount,
                        temperature = hour.temperature,
                        windSpeed = hour.windSpeed,
                        windDirection = hour.windDirection,
                        lastUpdatedTimestamp = System.currentTimeMillis(),
                        selectedEventId = AppPreferences.eventId ?: 0L
                    )
                } ?: emptyList()

            // Also runs after a failed fetch, with an empty list.
            weatherDao.upsertWeatherHourlyForEvent(hourlyEntities)

        }
        val dayForecast = weatherDao.getHourlyForecastForDay(
            eventId = AppPreferences.eventId,
            dayDate = date
        )
        return dayForecast
    }

    /**
     * Scores running comfort: each of five inputs maps to a band score, and the result is their
     * mean, truncated. Example: temp 28 gives 6, humidity 75 gives 4, rain chance 5 gives 6,
     * amount 2 gives 6 and THUNDERSTORM gives 5; 27 / 5.0 = 5.4, returned as 5.
     */
    private fun getComfortScore(
        temp: Double,
        hum: Double,
        rainChance: Double,
        rainAmount: Double,
        condition: WeatherCondition
    ): Int {

        // Bands are half-open, so a value on a boundary takes the upper band: 14.0 scores 10, not
        // 8. Temperatures below -100, at 35 or above, and NaN all score 0.
        val tempScore = when {
            temp in -100.0..<0.0 -> 4
            temp in 0.0..<6.0 -> 6
            temp in 6.0..<14.0 -> 8
            temp in 14.0..<21.0 -> 10
            temp in 21.0..<27.0 -> 8
            temp in 27.0..<30.0 -> 6
            temp in 30.0..<35.0 -> 3
            temp !in -100.0..35.0 -> 0
            else -> 0
        }

        // Bands run from 0 to just under 101; a value below 0, 101 or higher, or NaN scores 0.
        val humScore = when {
            hum in 0.0..<21.0 -> 8
            hum in 21.0..<41.0 -> 9
            hum in 41.0..<61.0 -> 10
            hum in 61.0..<71.0 -> 7
            hum in 71.0..<81.0 -> 4
            hum in 81.0..<91.0 -> 3
            hum in 91.0..<101.0 -> 1
            hum !in 0.0..101.0 -> 0
            else -> 0
        }

        // Bands step every 3 units up to 16, and every value from 16 up scores 1; negatives and
        // NaN score 0.
        val rainScore = when {
            rainChance in 0.0..<1.0 -> 10
            rainChance in 1.0..<4.0 -> 8
            rainChance in 4.0..<7.0 -> 6
            rainChance in 7.0..<10.0 -> 4
            rainChance in 10.0..<13.0 -> 3
            rainChance in 13.0..<16.0 -> 2
            rainChance in 16.0..Double.MAX_VALUE -> 1
            else -> 0
        }

        // An amount below 0.1 counts as dry and scores 10; anything from 31 up scores 1.
        val rainAmountScore = when {
            rainAmount in 0.0..<0.1 -> 10
            rainAmount in 0.1..<1.0 -> 8
            rainAmount in 1.0..<6.0 -> 6
            rainAmount in 6.0..<11.0 -> 5
            rainAmount in 11.0..<21.0 -> 4
            rainAmount in 21.0..<31.0 -> 2
            rainAmount in 31.0..Double.MAX_VALUE -> 1
            else -> 0
        }

        // Any condition not listed scores a full 10.
        val conditionScore = when (condition) {
            WeatherCondition.THUNDERSTORM,
            WeatherCondition.BLOWING_DUST,
            WeatherCondition.HAIL -> 5

            WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
            WeatherCondition.STRONG_STORMS -> 1

            else -> 10
        }

        val comfortScore = ComfortScoreSet(
            temperature = tempScore,
            humidity = humScore,
            precipChance = rainScore,
            precipAmount = rainAmountScore,
            conditionSc = conditionScore
        )

        // Dividing by 5.0 and truncating with toInt gives the same result as the integer division
        // the other scorers use, since all five parts are non-negative.
        val score = (comfortScore.temperature + comfortScore.humidity + comfortScore.precipChance +
                comfortScore.precipAmount + comfortScore.conditionSc) / 5.0
        return score.toInt()
    }

    /**
     * Matches getComfortScore band for band except below-zero temperatures, which score 3 instead
     * of 4; e.g. temp -5 with every other input in its best band gives (3 + 10 + 10 + 10 + 10) / 5
     * = 8.
     */
    private fun getComfortScoreForCycling(
        temp: Double,
        hum: Double,
        rainChance: Double,
        rainAmount: Double,
        condition: WeatherCondition
    ): Int {
        val tempScore = when {
            temp in -100.0..<0.0 -> 3
            temp in 0.0..<6.0 -> 6
            temp in 6.0..<14.0 -> 8
            temp in 14.0..<21.0 -> 10
            temp in 21.0..<27.0 -> 8
            temp in 27.0..<30.0 -> 6
            temp in 30.0..<35.0 -> 3
            temp !in -100.0..35.00 -> 0
            else -> 0
        }
        val humScore = when {
            hum in 0.0..<21.0 -> 8
            hum in 21.0..<41.0 -> 9
            hum in 41.0..<61.0 -> 10
            hum in 61.0..<71.0 -> 7
            hum in 71.0..<81.0 -> 4
            hum in 81.0..<91.0 -> 3
            hum in 91.0..<101.0 -> 1
            hum !in 0.0..101.0 -> 0
            else -> 0
        }
        val rainScore = when {
            rainChance in 0.0..<1.0 -> 10
            rainChance in 1.0..<4.0 -> 8
            rainChance in 4.0..<7.0 -> 6
            rainChance in 7.0..<10.0 -> 4
            rainChance in 10.0..<13.0 -> 3
            rainChance in 13.0..<16.0 -> 2
            rainChance in 16.0..Double.MAX_VALUE -> 1
            else -> 0
        }
        val rainAmountScore = when {
            rainAmount in 0.0..<0.1 -> 10
            rainAmount in 0.1..<1.0 -> 8
            rainAmount in 1.0..<6.0 -> 6
            rainAmount in 6.0..<11.0 -> 5
            rainAmount in 11.0..<21.0 -> 4
            rainAmount in 21.0..<31.0 -> 2
            rainAmount in 31.0..Double.MAX_VALUE -> 1
            else -> 0
        }

        val conditionScore = when (condition) {
            WeatherCondition.THUNDERSTORM -> 5
            WeatherCondition.BLOWING_DUST -> 5
            WeatherCondition.HAIL -> 5
            WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
            WeatherCondition.STRONG_STORMS -> 1
            else -> 10
        }
        val comfortScore = ComfortScoreSet(
            temperature = tempScore,
            humidity = humScore,
            precipChance = rainScore,
            precipAmount = rainAmountScore,
            conditionSc = conditionScore
        )
        // Integer division truncates: a sum of 49 gives 9.
        val score = (comfortScore.temperature + comfortScore.humidity + comfortScore.precipChance +
                comfortScore.precipAmount + comfortScore.conditionSc) / 5
        return score
    }

    /**
     * Walking uses its own temperature bands, peaking from 12 to just under 19 and keeping 2 for
     * anything from 31 up instead of dropping to 0; rain chance and amount lose points more slowly
     * than for running.
     */
    private fun getComfortScoreForWalking(
        temp: Double,
        hum: Double,
        rainChance: Double,
        rainAmount: Double,
        condition: WeatherCondition
    ): Int {
        // Temperatures below -100 and NaN fall through to 0.
        val tempScore = when {
            temp in -100.0..<0.0 -> 3
            temp in 0.0..<7.0 -> 5
            temp in 7.0..<12.0 -> 9
            temp in 12.0..<19.0 -> 10
            temp in 19.0..<24.0 -> 8
            temp in 24.0..<31.0 -> 5
            temp in 31.0..Double.MAX_VALUE -> 2
            else -> 0
        }
        val humScore = when {
            hum in 0.0..<21.0 -> 8
            hum in 21.0..<41.0 -> 9
            hum in 41.0..<61.0 -> 10
            hum in 61.0..<71.0 -> 7
            hum in 71.0..<81.0 -> 4
            hum in 81.0..<91.0 -> 3
            hum in 91.0..<101.0 -> 1
            hum !in 0.0..101.0 -> 0
            else -> 0
        }
        val rainScore = when {
            rainChance in 0.0..<1.0 -> 10
            rainChance in 1.0..<4.0 -> 9
            rainChance in 4.0..<7.0 -> 8
            rainChance in 7.0..<10.0 -> 6
            rainChance in 10.0..<13.0 -> 4
            rainChance in 13.0..<16.0 -> 2
            rainChance in 16.0..Double.MAX_VALUE -> 1
            else -> 0
        }
        val rainAmountScore = when {
            rainAmount in 0.0..<0.1 -> 10
            rainAmount in 0.1..<1.0 -> 9
            rainAmount in 1.0..<6.0 -> 8
            rainAmount in 6.0..<11.0 -> 6
            rainAmount in 11.0..<21.0 -> 5
            rainAmount in 21.0..<31.0 -> 2
            rainAmount in 31.0..Double.MAX_VALUE -> 1
            else -> 0
        }

        // Blowing dust and hail score 6 here, against 5 for running and cycling.
        val conditionScore = when (condition) {
            WeatherCondition.THUNDERSTORM -> 5
            WeatherCondition.BLOWING_DUST -> 6
            WeatherCondition.HAIL -> 6
            WeatherCondition.ISOLATED_THUNDERSTORMS -> 7
            WeatherCondition.STRONG_STORMS -> 1
            else -> 10
        }
        val comfortScore = ComfortScoreSet(
            temperature = tempScore,
            humidity = humScore,
            precipChance = rainScore,
            precipAmount = rainAmountScore,
            conditionSc = conditionScore
        )
        val score = (comfortScore.temperature + comfortScore.humidity + comfortScore.precipChance +
                comfortScore.precipAmount + comfortScore.conditionSc) / 5
        return score
    }

    /**
     * Humidity scores 10 across the whole range from 0 to just under 101, so it only lowers the
     * mean when out of range. Example: temp 21, humidity 90, no rain and an unlisted condition
     * give 50 / 5 = 10, while temp 5 with the same inputs gives (2 + 40) / 5 = 8.
     */
    private fun getComfortScoreForSwimming(
        temp: Double,
        hum: Double,
        rainChance: Double,
        rainAmount: Double,
        condition: WeatherCondition
    ): Int {
        val tempScore = when {
            temp in -100.0..<0.0 -> 1
            temp in 0.0..<7.0 -> 2
            temp in 7.0..<12.0 -> 4
            temp in 12.0..<19.0 -> 8
            temp in 19.0..<24.0 -> 10
            temp in 24.0..<31.0 -> 9
            temp in 31.0..Double.MAX_VALUE -> 6
            else -> 0
        }
        val humScore = when {
            hum in 0.0..<21.0 -> 10
            hum in 21.0..<41.0 -> 10
            hum in 41.0..<61.0 -> 10
            hum in 61.0..<71.0 -> 10
            hum in 71.0..<81.0 -> 10
            hum in 81.0..<91.0 -> 10
            hum in 91.0..<101.0 -> 10
            hum !in 0.0..101.0 -> 0
            else -> 0
        }
        val rainScore = when {
            rainChance in 0.0..<1.0 -> 10
            rainChance in 1.0..<4.0 -> 9
            rainChance in 4.0..<7.0 -> 7
            rainChance in 7.0..<10.0 -> 5
            rainChance in 10.0..<13.0 -> 4
            rainChance in 13.0..<16.0 -> 2
            rainChance in 16.0..Double.MAX_VALUE -> 1
            else -> 0
        }
        val rainAmountScore = when {
            rainAmount in 0.0..<0.1 -> 10
            rainAmount in 0.1..<1.0 -> 9
            rainAmount in 1.0..<6.0 -> 9
            rainAmount in 6.0..<11.0 -> 7
            rainAmount in 11.0..<21.0 -> 6
            rainAmount in 21.0..<31.0 -> 5
            rainAmount in 31.0..Double.MAX_VALUE -> 4
            else -> 0
        }
        // Thunderstorm scores 4 and isolated thunderstorms 6, lower than the 5 and 7 used for the
        // other sports.
        val conditionScore = when (condition) {
            WeatherCondition.THUNDERSTORM -> 4
            WeatherCondition.BLOWING_DUST -> 7
            WeatherCondition.HAIL -> 6
            WeatherCondition.STRONG_STORMS -> 1
            WeatherCondition.ISOLATED_THUNDERSTORMS -> 6
            else -> 10
        }
        val comfortScore = ComfortScoreSet(
            temperature = tempScore,
            humidity = humScore,
            precipChance = rainScore,
            precipAmount = rainAmountScore,
            conditionSc = conditionScore
        )
        val score =
            (comfortScore.temperature + comfortScore.humidity + comfortScore.precipChance + comfortScore.precipAmount + comfortScore.conditionSc) / 5
        return score
    }

    /**
     * list and darkHasThunderstorm only feed the storm check; the other inputs only feed the
     * scorer. It is suspend because the storm check may refresh alerts over the network.
     */
    suspend fun computeSportScore(
        list: List<WeatherHourly>,
        weather: WeatherForecastSport,
        temp: Double, hum: Double, rainChance: Double,
        rainAmount: Double, condition: WeatherCondition, darkHasThunderstorm: Boolean
    ): Int {

        // The when has no else branch, so these four branches must cover every
        // WeatherForecastSport value, and a new sport will not compile until a branch is added
        // here.
        val sportScore = when (weather) {
            WeatherForecastSport.RUNNING -> getComfortScore(
                temp, hum, rainChance, rainAmount,
                condition
            )

            WeatherForecastSport.CYCLING -> getComfortScoreForCycling(
                temp,
                hum,
                rainChance,
                rainAmount,
                condition
            )

            WeatherForecastSport.WALKING -> getComfortScoreForWalking(
                temp,
                hum,
                rainChance,
                rainAmount,
                condition
            )

            WeatherForecastSport.SWIMMING -> getComfortScoreForSwimming(
                temp,
                hum,
                rainChance,
                rainAmount,
                condition
            )
        }

        // A thunderstorm lowers the score by 3, but not below 1
        val comfortScore = if (
            hasThunderstorm(
                list,
                darkHasThunderstorm
            )
        ) (sportScore - 3).coerceAtLeast(1) else sportScore

        // Example: a base score of 7 with a storm returns 4; a base of 2, or even 0, returns 1.
        return comfortScore
    }


    /**
     * Reports a storm when the event has any stored alert; otherwise it checks the hourly list,
     * only the current hour's entry when darkHasThunderstorm is true and every entry when false.
     * Calling it can trigger an alert fetch through refreshWeatherAlerts.
     */
    suspend fun hasThunderstorm(list: List<WeatherHourly>, darkHasThunderstorm: Boolean): Boolean {

        // With no selected event, no alert lookup is made and only the hourly data counts.
        val lat = SharedThemeHolder.selectedEvent.value?.latitude
        // The coordinates come from SharedThemeHolder, while refreshWeatherAlerts stores and reads
        // rows by AppPreferences.eventId.
        val long = SharedThemeHolder.selectedEvent.value?.longitude

        // Any stored weather alert for the event counts as a thunderstorm
        val darkSkyCondition = if (lat == null || long == null) emptyList() else refreshWeatherAlerts(lat, long)
        // Because refreshWeatherAlerts writes a placeholder row on an empty response, this is also
        // true whenever getWeatherAlerts returns that row.
        return if (darkSkyCondition.isNotEmpty()) {
            true
        } else {
            if (darkHasThunderstorm) {
                // Indexes the hourly list by the current hour of the day, so the list must start
                // at midnight with one entry per hour. A shorter list counts as no thunderstorm.
                list.getOrNull(ZonedDateTime.now().hour)?.conditionCode == WeatherCondition.THUNDERSTORM
            } else {
                // Scans every hour regardless of the current time, so a storm at any hour in the
                // list counts.
                list.any { it.conditionCode == WeatherCondition.THUNDERSTORM }

            }
        }
    }

    // For the live tracking map's view model (tracking/TrackingViewModel2)
    /** Refreshes the current weather at the selected event's place (refresh interval 60). */
    suspend fun refreshWeather(): CurrentWeatherEntity? {
        // A missing selected event, or a null latitude or longitude on the next line, returns null
        // before any database or network call.
        val event = ThemeColors.selectedEventLiveData.value ?: return null
        // Passes 60 straight through as the interval for shouldRefreshCurrentWeather.
        return refreshCurrentWeather(event.latitude ?: return null, event.longitude ?: return null, 60)
    }
}
