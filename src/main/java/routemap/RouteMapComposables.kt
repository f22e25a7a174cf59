package routemap

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import domain.RouteHighlightPoi
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race

/** The route map's overlay: the title of the race, point of interest or highlight opened on the map. */
@Composable
fun RouteMapOverlay(viewModel: RouteMapViewModel) {
    var opened by remember(viewModel) { mutableStateOf(viewModel.ticker.value) }
    val owner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, owner) {
        val observer = Observer<Any?> { opened = it }
        viewModel.ticker.observe(owner, observer)
        onDispose { viewModel.ticker.removeObserver(observer) }
    }
    val title = when (val item = opened) {
        is Race -> item.name
        is Poi -> item.name
        is RouteHighlightPoi -> item.poi.name
        else -> null
    } ?: return
    Text(title, modifier = Modifier.padding(16.dp))
}

/**
 * The route map's current-weather chip (shown only with the weather feature). The current weather
 * comes from app.sync.WeatherRepository, which is not in the build yet, so nothing is shown for now.
 */
@Composable
fun RouteWeather(viewModel: RouteMapViewModel) {
}
