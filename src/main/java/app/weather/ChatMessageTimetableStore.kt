package app.weather

import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/** The weather score card's sport dropdown answer: the picked index selects that sport of [sports]. */
class ChatMessageTimetableStore(
    private val onSelect: (WeatherForecastSport) -> Unit,
    private val sports: List<WeatherForecastSport>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        sports.getOrNull(index)?.let(onSelect)
    }
}
