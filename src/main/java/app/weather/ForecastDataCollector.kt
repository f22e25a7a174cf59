package app.weather

import chart.ChartDataProducer
import chart.update
import extras.ExtraKey
import kotlinx.coroutines.CoroutineScope

class ForecastDataCollector(private val forecast: WeatherForecastBottomSheetState, private val dispatcher: ChartDataProducer, private val route: ExtraKey) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // x and y are mapped separately but from the same list, so the two lists always have equal
        // length and matching order.
        val xPoints = forecast.dataPoints.map { it.xCoordinate }
        val yPoints = forecast.dataPoints.map { it.yCoordinate }
        // Copied into ArrayList because ChannelReadBlock casts its arguments to ArrayList.
        dispatcher.update(ChannelReadBlock(ArrayList(xPoints), ArrayList(yPoints), route, forecast, 0))
    }
    /** The form ContentRenderer's forecast branch builds it in (with the coroutine's continuation, unused). */
    constructor(forecast: WeatherForecastBottomSheetState, dispatcher: ChartDataProducer, route: ExtraKey, continuation: Any?) : this(forecast, dispatcher, route)
}
