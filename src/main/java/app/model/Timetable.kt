package app.model

import java.util.Date

/** A timetable card's look (table timetable); its slots are TimeSlotEntity rows with the same timetableUuid. */
data class Timetable(
    @JvmField val uuid: String?,
    @JvmField val beginTimeColor: String?,
    @JvmField val endTimeColor: String?,
    @JvmField val nameColor: String?,
    @JvmField val backgroundColor: String?,
    @JvmField val separatorColor: String?,
    @JvmField val arrowColor: String?,
    @JvmField val countdownTimeColor: String?,
    @JvmField val countdownNameColor: String?,
    @JvmField val displayEndTimes: Boolean,
    @JvmField val displayDates: Boolean,
    @JvmField val hideWidgetAt: Date?,
) {
    // When a countdown clock's timetable ends (its widget hides) and its colour, as
    // the countdown rows (app.countdown.CountdownBinder) read them
    val endTime: Date? get() = hideWidgetAt
    val colorHex: String? get() = backgroundColor
}
