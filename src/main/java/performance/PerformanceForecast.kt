package performance

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.weather.WeatherForecastContent
import nu.veldezo.event_core.feature.weather.WeatherForecastSport

/**
 * The forecast sheet's performance forecast (app/weather/WeatherForecastContent2): the [score] of
 * the chosen [sport] on the score slider in [color], with the sports to choose from; a chosen sport
 * goes to [onSportSelected] (WeatherForecastContent's first layout). The hours the score was
 * computed from ([hourly]) are not shown.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PerformanceForecast(
    score: Int,
    color: Color,
    onSportSelected: (WeatherForecastSport) -> Unit,
    sport: WeatherForecastSport,
    hourly: List<Any>,
) {
    WeatherForecastContent(score, WeatherForecastSport.entries, sport, onSportSelected, color.value.toLong())()
}
