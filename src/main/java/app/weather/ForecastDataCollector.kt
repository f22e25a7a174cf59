/*
 * Suspend function that turns a forecast state's data points into chart input. It splits
 * dataPoints into x and y lists and copies each into an ArrayList. Inside a model-producer
 * transaction it then runs ChannelReadBlock with kind 0, which adds one series and stores the
 * forecast date under the route key. The scope argument is ignored.
 */
package app.weather

import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.common.data.ExtraStore
import kotlinx.coroutines.CoroutineScope

class ForecastDataCollector(private val forecast: WeatherForecastBottomSheetState, private val dispatcher: CartesianChartModelProducer, private val route: ExtraStore.Key<Any>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val xPoints = forecast.dataPoints.map { it.xCoordinate }
        val yPoints = forecast.dataPoints.map { it.yCoordinate }
        dispatcher.runTransaction { ChannelReadBlock(ArrayList(xPoints), ArrayList(yPoints), route, forecast, 0).invoke(this) }
    }
    /** The form ContentRenderer's forecast branch builds it in (with the coroutine's continuation, unused). */
    constructor(forecast: WeatherForecastBottomSheetState, dispatcher: CartesianChartModelProducer, route: ExtraStore.Key<Any>, continuation: Any?) : this(forecast, dispatcher, route)
}
