package app.compare

import android.annotation.SuppressLint
import androidx.compose.ui.geometry.Size as ComposeSize
import androidx.compose.ui.unit.Constraints
import app.display.ParticipantPassings
import app.weather.WeatherForecastBottomSheetState
import coil.size.Dimension as CoilDimension
import coil.size.Size as CoilSize
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.PoiCache
import nu.veldezo.event_core.data.model.Timeline
import onboarding.OnboardingNameViewModel
import sorting.ParticipantOrder
import timber.log.Timber
import tracking.TrackingData
import java.time.Duration
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Maps each incoming value according to [kind] and passes the result on to [downstream].
 */
class StepTransform(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    /**
     * The view model argument is not stored; this constructor always selects kind 13, so the
     * collector reports whether each incoming string is non-empty.
     */
    constructor(downstream: FlowCollector<Any?>, viewModel: OnboardingNameViewModel) : this(downstream, 13)

    @SuppressLint("NewApi")
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Each branch casts value to the type it expects, so a value of another type makes emit
        // throw ClassCastException instead of emitting.
        when (kind) {
            0 -> {
                // Participants without a last passing are dropped before sorting, so a list where
                // none has passed yet emits an empty list.
                val participants = (value as List<Participant>).filter { it.lastPassing != null }
                downstream.emit(participants.sortedWith(ParticipantComparator(1)))
            }
            1 -> {
                val participants = (value as List<Participant>).filter { it.lastPassing != null }
                downstream.emit(participants.sortedWith(ParticipantOrder(2)))
            }
            2 -> {
                val participants = (value as List<Participant>).filter { it.lastPassing != null }
                downstream.emit(participants.sortedWith(ParticipantOrder(7)))
            }
            3 -> {
                // Longest passing time in whole seconds, partial seconds rounded up; 1 when there are none
                val maxSeconds = (value as List<ParticipantPassings>)
                    .flatMap { it.passings }
                    .maxOfOrNull { passing ->
                        var duration = passing.duration
                        // Only the millisecond part is checked, so 12.3 s becomes 13.3 s and then
                        // exactly 13 s, while 12.0004 s has a millisecond part of 0 and stays 12.
                        if (duration.toMillisPart() > 0) {
                            duration = duration.plusSeconds(1L).withNanos(0)
                        }
                        duration.toSeconds()
                    } ?: 1L
                downstream.emit(maxSeconds)
            }
            4 -> downstream.emit(Duration.ofSeconds((value as Number).toLong()))
            // Unlike kind 4, the number is first narrowed to Int, so a Long outside the Int range
            // wraps before it becomes seconds; 2.7 gives 2 s in both kinds.
            5 -> downstream.emit(Duration.ofSeconds((value as Number).toInt().toLong()))
            // Emits true for any non-null Long, including 0, and false only for null.
            6 -> downstream.emit((value as Long?) != null)
            7 -> {
                val pair = value as Pair<*, *>
                val passings = pair.first as List<*>
                val pings = pair.second as List<*>
                Timber.d("Listening to passings and pings:passings = $passings, pings = $pings")
                downstream.emit(TrackingData(passings, pings))
            }
            // A missing cache emits an empty list rather than null, so downstream always receives
            // a list.
            8 -> downstream.emit((value as PoiCache?)?.pois ?: emptyList<Any?>())
            9 -> downstream.emit((value as WeatherForecastBottomSheetState).date)
            10 -> {
                // The parser requires an explicit offset, so text without one throws
                // DateTimeParseException; plusDays keeps the local time of day and the offset.
                val nextDay = ZonedDateTime.parse(value as String, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                    .plusDays(1L)
                    .toString()
                downstream.emit(nextDay)
            }
            11 -> {
                // Nulls are skipped entirely, so downstream sees only non-null values, unchanged.
                if (value != null) {
                    downstream.emit(value)
                }
            }
            12 -> {
                val constraints = value as Constraints
                // Zero constraints emit nothing; an unbounded side becomes Undefined, so 300 wide
                // by unbounded height gives 300 by Undefined.
                val size = if (!constraints.isZero) {
                    CoilSize(
                        if (constraints.hasBoundedWidth) CoilDimension(constraints.maxWidth) else CoilDimension.Undefined,
                        if (constraints.hasBoundedHeight) CoilDimension(constraints.maxHeight) else CoilDimension.Undefined
                    )
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            13 -> downstream.emit((value as String).isNotEmpty())
            14 -> {
                val composeSize = value as ComposeSize
                // Unspecified maps to the original size; a side under 0.5 would round to 0, so
                // such sizes emit nothing, while 99.5 by Infinity gives 100 by Undefined.
                val size = if (composeSize == ComposeSize.Unspecified) {
                    CoilSize.ORIGINAL
                } else if (composeSize.width >= 0.5 && composeSize.height >= 0.5) {
                    val width = composeSize.width
                    val height = composeSize.height
                    CoilSize(
                        if (!width.isInfinite() && !width.isNaN()) CoilDimension(width.roundToInt()) else CoilDimension.Undefined,
                        if (!height.isInfinite() && !height.isNaN()) CoilDimension(height.roundToInt()) else CoilDimension.Undefined
                    )
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            15 -> {
                val constraints = value as Constraints
                // Same mapping as kind 12: zero constraints emit nothing, and each unbounded side
                // becomes Undefined.
                val size = if (!constraints.isZero) {
                    CoilSize(
                        if (constraints.hasBoundedWidth) CoilDimension(constraints.maxWidth) else CoilDimension.Undefined,
                        if (constraints.hasBoundedHeight) CoilDimension(constraints.maxHeight) else CoilDimension.Undefined
                    )
                } else {
                    null
                }
                if (size != null) {
                    downstream.emit(size)
                }
            }
            else -> {
                // Reached for any kind outside 0 to 15; a null timeline or null updates list
                // yields an empty list, and only Sponsors updates are kept, in their original
                // order.
                val sponsors = (value as Timeline?)?.updates?.filterIsInstance<ListUpdate.Sponsors>()
                downstream.emit(sponsors ?: emptyList<Any?>())
            }
        }
    }
}
