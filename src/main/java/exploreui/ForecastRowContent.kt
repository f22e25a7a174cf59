package exploreui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.explore.ForecastState
import app.weather2.WeatherForecastItems
import nu.veldezo.event_core.feature.explore.ExploreFragment

/**
 * The explore screen's forecast row (app/compare/ScreenContentLambda kind 5): one card per forecast
 * day (WeatherForecastItems' days); a tap opens the forecast of that day. [kind] 4 is the explore
 * row (the only one).
 */
class ForecastRowContent(
    private val state: ForecastState,
    private val items: List<*>,
    private val fragment: ExploreFragment,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) { index ->
            WeatherForecastItems(items as List<Any>, fragment, 1).invoke(this, index, currentComposer, 0)
        }
    }
}
