package util

import android.content.Context
import android.text.format.DateUtils
import android.view.View
import com.google.android.material.color.MaterialColors
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoField
import java.time.temporal.TemporalAccessor
import java.util.Locale
import kotlin.time.toKotlinDuration

/**
 * Formats dates, times and durations for display, and reads theme colours for views.
 * Date-times without a zone are shown as they are; zoned ones in the device's zone.
 * Durations read "H:MM:SS" (or "MM:SS" under an hour); the flag arguments of
 * [formatDuration] follow Kotlin's default-argument mask: a set bit (1 = first flag,
 * 2 = second flag) leaves that flag at its default.
 */
object DateFormatter {

    @JvmStatic
    fun now(): ZonedDateTime = ZonedDateTime.now()

    private fun zoned(formatter: DateTimeFormatter, value: TemporalAccessor): String {
        val local = if (value is ZonedDateTime) value.withZoneSameInstant(ZoneId.systemDefault()) else value
        val withZone = if (local.isSupported(ChronoField.OFFSET_SECONDS) || value is Instant)
            formatter.withZone(ZoneId.systemDefault()) else formatter
        return withZone.format(local)
    }

    /** [value] in [pattern] (a DateTimeFormatter pattern), in the default locale. */
    @JvmStatic
    fun format(pattern: String, value: TemporalAccessor): String =
        zoned(DateTimeFormatter.ofPattern(pattern, Locale.getDefault()), value)

    /** Same as [format] with the pattern first. */
    @JvmStatic
    fun formatPattern(pattern: String, value: TemporalAccessor): String = format(pattern, value)

    /** [value] as a medium date and short time, or "-" when null. */
    @JvmStatic
    fun format(value: TemporalAccessor?): String =
        if (value == null) "-" else formatDateTime(value, FormatStyle.MEDIUM)

    /** [value] as a medium date and short time. */
    @JvmStatic
    fun format(value: TemporalAccessor?, context: Context): String = format(value)

    /** A duration, as [formatDuration]. */
    @JvmStatic
    fun format(duration: Duration?, showTenths: Boolean = false, alwaysShowHours: Boolean = false,
               fallback: String? = null, mask: Int = 0): String =
        formatDuration(duration, showTenths, alwaysShowHours, fallback, mask)

    /** A date-time in [style] for the date and short style for the time. */
    @JvmStatic
    fun formatDateTime(value: TemporalAccessor?, style: FormatStyle): String {
        if (value == null) return ""
        if (!value.isSupported(ChronoField.HOUR_OF_DAY) && value !is Instant) return formatDate(value, style)
        return zoned(DateTimeFormatter.ofLocalizedDateTime(style, FormatStyle.SHORT), value)
    }

    /** A date-time in the device's date and time format. */
    @JvmStatic
    fun formatDateTime(value: TemporalAccessor?, context: Context): String =
        formatDateTime(value, FormatStyle.MEDIUM)

    /** A date in [style]. */
    @JvmStatic
    fun formatDate(value: TemporalAccessor?, style: FormatStyle = FormatStyle.MEDIUM): String =
        if (value == null) "" else zoned(DateTimeFormatter.ofLocalizedDate(style), value)

    /** A date of birth or other plain date in [style]. */
    @JvmStatic
    fun formatLocalDate(value: LocalDate?, style: FormatStyle): String = formatDate(value, style)

    /** The time of day in short style. */
    @JvmStatic
    fun formatTime(value: TemporalAccessor?): String =
        if (value == null) "" else zoned(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT), value)

    /** "5 minutes ago", "yesterday" and the like, relative to now. */
    @JvmStatic
    fun formatRelative(value: TemporalAccessor?, context: Context): String {
        if (value == null) return ""
        val millis = Instant.from(value).toEpochMilli()
        return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
    }

    /**
     * "H:MM:SS", or "MM:SS" under an hour unless [alwaysShowHours]; [showTenths] adds ".t".
     * A negative duration gets a leading "-"; null gives [fallback] or "-".
     */
    @JvmStatic
    @JvmOverloads
    fun formatDuration(duration: Duration?, showTenths: Boolean = false, alwaysShowHours: Boolean = false,
                       fallback: String? = null, mask: Int = 0): String {
        val tenths = if (mask and 2 != 0) false else showTenths
        val hoursAlways = if (mask and 4 != 0) false else alwaysShowHours
        if (duration == null) return (if (mask and 8 != 0) null else fallback) ?: "-"
        val sign = if (duration.isNegative) "-" else ""
        val abs = duration.abs()
        val hours = abs.toHours()
        val minutes = abs.toMinutes() % 60
        val seconds = abs.seconds % 60
        val body = if (hours > 0 || hoursAlways)
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        else
            String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
        val tail = if (tenths) "." + (abs.toMillis() % 1000 / 100) else ""
        return sign + body + tail
    }

    // The replay page's form (app/passing2/PassingStatusView): [negative] puts a "-" before the
    // time, [personifyDuration] (a finish time) always shows the hours
    @JvmStatic
    @JvmName("formatDurationSigned")
    fun formatDuration(duration: Duration, negative: Boolean, personifyDuration: Boolean): String =
        (if (negative) "-" else "") + formatDuration(duration.abs(), alwaysShowHours = personifyDuration)

    /** Elapsed time, as [formatDuration]. */
    @JvmStatic
    fun formatElapsed(duration: Duration?, showTenths: Boolean): String = formatDuration(duration, showTenths)

    /** A countdown: "Nd H:MM:SS" when a day or more is left, else as [formatDuration]. */
    @JvmStatic
    fun formatCountdown(duration: Duration?, showTenths: Boolean = false, alwaysShowHours: Boolean = false,
                        fallback: String? = null, mask: Int = 0): String {
        if (duration == null || duration.toDays() == 0L) {
            return formatDuration(duration, showTenths, alwaysShowHours, fallback, mask or 1)
        }
        val days = duration.toDays()
        return days.toString() + "d " + formatDuration(duration.minusDays(days), false, true)
    }

    // The before screen's countdown (app/participant2/ParticipantDetailObserver kind 0)
    /**
     * Hands [listener] the parts of [duration] (days, hours, minutes, seconds, nanoseconds), once.
     * Its caller passes false for [flag], whose role no caller shows; it changes nothing here.
     */
    @JvmStatic
    fun <R> startCountdown(duration: Duration, listener: functions.CountdownListener<Long, Int, Int, Int, Int, R>, flag: Boolean): R =
        duration.toKotlinDuration().toComponents { days, hours, minutes, seconds, nanoseconds ->
            listener.onTick(days, hours, minutes, seconds, nanoseconds)
        }

    /** The colour of theme attribute [attr] as seen from [view]. */
    @JvmStatic
    fun resolveColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

    /** Same as [resolveColor]. */
    @JvmStatic
    fun getThemeColor(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
}
