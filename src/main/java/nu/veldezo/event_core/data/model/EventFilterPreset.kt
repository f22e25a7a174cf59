/*
 * Maps each preset the user can pick to the EventFilter that encodes it, via a when over the
 * sealed subtypes. Date presets compute their bounds from the device clock and time zone on every
 * call, convert them to UTC, and pair them with race-state and sort settings. The country and
 * sport presets carry their own value into the filter.
 */
package nu.veldezo.event_core.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.country.Countries
import country.Country
import dateutil.toUtc
import app.display.EventFilter
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange

/**
 * All event filter presets in the application.
 * A [EventFilter] can be derived from these presets via [getFilter].
 */
@Keep
sealed class EventFilterPreset(@param:StringRes val title: Int) : Parcelable {

    companion object

    /**
     * Translate this preset into a filter
     */
    fun getFilter(): EventFilter {
        // The when needs no else because the class is sealed, so adding a subtype without a branch
        // stops compilation.
        return when (this) {
            is CountryPreset -> getCountryFilter(Countries.findCountry(countryCode))
            is SportPreset -> getSportFilter(sport)
            TodayPreset -> getTodayFilter()
            UpcomingPreset -> getUpcomingFilter()
            FinishedPreset -> getFinishedFilter()
            AllPreset -> getAllFilter()
            CurrentMonthPreset -> getCurrentMonthFilter()
            LivePreset -> getLiveFilter()
            RecentPreset -> getRecentFilter()
        }
    }

    private fun getCountryFilter(country: Country) = EventFilter(country = country)

    private fun getSportFilter(sport: Sport) = EventFilter(sport = listOf(sport))

    /**
     * DateRange gets only a start here, today's local midnight shifted to UTC; in a zone at UTC+2
     * that is 22:00 UTC of the previous day.
     */
    private fun getTodayFilter() = EventFilter(
        date = DateRange(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toUtc()),
        state = listOf(RaceState.BEFORE, RaceState.DURING),
    )

    /**
     * Starts at the next local midnight, so events later today fall outside, and sortDesc false
     * lists them in ascending order.
     */
    private fun getUpcomingFilter() = EventFilter(
        dateAfter = ZonedDateTime.now().plusDays(1).with(LocalTime.MIDNIGHT).toUtc(),
        state = listOf(RaceState.BEFORE, RaceState.DURING),
        sortDesc = false
    )

    /**
     * Newest first by start date, limited to events whose race state is AFTER.
     */
    private fun getFinishedFilter() = EventFilter(
        state = listOf(RaceState.AFTER),
        sortBy = listOf("date_from"),
        sortDesc = true
    )

    private fun getAllFilter() = EventFilter(
        sortBy = listOf("date_from"),
        sortDesc = true
    )

    /**
     * The end is the local midnight that begins the next month's first day, so the whole last day
     * of the month is covered.
     */
    private fun getCurrentMonthFilter(): EventFilter {
        val month = YearMonth.now()
        return EventFilter(
            date = DateRange(
                month.atDay(1).atStartOfDay(ZoneId.systemDefault()).toUtc(),
                month.atEndOfMonth().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toUtc()
            ),
        )
    }

    private fun getLiveFilter() = EventFilter(
        state = listOf(RaceState.DURING)
    )

    /**
     * today is local midnight already converted to UTC; the window is from seven days back
     * until the end of the local date, converted to UTC.
     */
    private fun getRecentFilter(): EventFilter {
        // The window spans eight calendar days: the seven before today plus today itself, ending
        // at its last nanosecond.
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toUtc()
        return EventFilter(
            date = DateRange(
                start = today.minusDays(7),
                end = LocalDate.now().atTime(LocalTime.MAX).atZone(ZoneId.systemDefault()).toUtc()
            )
        )
    }
}
