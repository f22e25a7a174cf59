package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

/**
 * One component of the timeline header, as the timeline's `header` list sends it: a countdown to a
 * date, a button (a navigation action or a link), or a row of statistics.
 */
@JsonClass(generateAdapter = true)
sealed class TimelineHeaderComponent {

    /** Counts down to [date] under [title]. */
    data class Counter(
        val title: String,
        val date: ZonedDateTime,
    ) : TimelineHeaderComponent()

    /**
     * A button with its text, colours and optional icon; a tap opens the directions of
     * [buttonAction] when it has any, otherwise [url].
     */
    data class Button(
        val textValue: String,
        val textColor: HeaderButtonColor,
        val icon: Icon?,
        val iconColor: HeaderButtonColor,
        val backgroundColor: HeaderButtonColor,
        val buttonAction: ButtonAction?,
        val url: String?,
    ) : TimelineHeaderComponent()

    /** A row of statistics under an optional [title]. */
    data class Statistics(
        val title: String?,
        val items: List<BasicStatistics>,
    ) : TimelineHeaderComponent()
}
