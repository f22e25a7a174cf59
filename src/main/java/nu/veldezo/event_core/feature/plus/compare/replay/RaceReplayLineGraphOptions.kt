package nu.veldezo.event_core.feature.plus.compare.replay

import androidx.annotation.StringRes
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Options for the line graph to display
 */
enum class RaceReplayLineGraphOptions(@StringRes val stringRes: Int) {
    Speed(R.string.unit_speed_km),
    Pace(R.string.participant_detail_statistics_pace),
}
