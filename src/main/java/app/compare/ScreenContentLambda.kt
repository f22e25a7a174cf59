/*
 * A single composable invoke switches on kind to draw one of several screen sections: a bar graph
 * card, a favourites comparison, a tracking map overlay, forecast tables, an explore forecast
 * strip, or a themed wrapper. Each branch casts the three stored values to the types it expects. A
 * caller must therefore pair each kind with values in the right slots, or a ClassCastException is
 * thrown during composition. The secondary constructor fixes kind to 1 and places its arguments
 * where that branch reads them.
 */
package app.compare

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.barchart.barGraph as BarGraph
import colors.linkColor
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import common.ForecastTable
import app.display.BarGraphData
import app.display.CurrentWeatherEntity
import explore.ExploreAction
import app.explore.ForecastState as ExploreMessageProvider
import exploreui.ForecastRowContent
import event.compare.ParticipantRow
import event.compare.RankedParticipants
import favouritesui.FavouritesScreen
import forecast.PerformanceForecast
import mapui.TrackingMapOverlay
import nu.veldezo.event_core.feature.explore.ExploreFragment
import nu.veldezo.event_core.feature.plus.compare.myfavourites.CompareToMyFavouritesFragment
import nu.veldezo.event_core.feature.route.RouteMapFragment
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import ripple.NoRippleTheme
import app.event.tracking.RouteMapInitializer
import theme.LocalThemeColors
import tracking.TrackingMapAction
import tracking.TrackingMapCallback
import androidx.compose.foundation.pager.PagerState

// Shared screen content; kind selects which captured values are used and what is drawn.
class ScreenContentLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) {

    /**
     * Arguments are reordered into the slots branch 1 reads: fragment goes to first, onClick (a
     * BarGraphData) to second, and state to third.
     */
    constructor(
        fragment: CompareToMyFavouritesFragment,
        state: RankedParticipants,
        onClick: BarGraphData
    ) : this(fragment, onClick, state, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Casts are evaluated only when invoke runs, so a mismatched kind/value pairing surfaces
        // at composition time, not at construction.
        when (kind) {
            0 -> {
                // Kind 0 reads the title from first, the graph data from second, and the click
                // handler from third; the handler is passed straight to BarGraph.
                val title = first as String
                val graphData = second as BarGraphData
                val onClick = third as () -> Unit
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(title, color = Color.White, style = MaterialTheme.typography.body1)
                        // The weighted spacer takes all leftover row width, pushing the info icon
                        // to the right edge.
                        Spacer(Modifier.weight(1f))
                        Icon(Icons.Filled.Info, null, Modifier.alpha(0.4f), tint = Color.White)
                    }
                    Spacer(Modifier.padding(4.dp))
                    Text(
                        "Your running speed is 3.4 km/h faster than the average man athlete between 30 - 34 years.",
                        color = Color.White,
                        style = MaterialTheme.typography.subtitle1
                    )
                    Spacer(Modifier.padding(16.dp))
                    Box(Modifier.fillMaxWidth()) {
                        BarGraph(Modifier.fillMaxWidth().height(300.dp), graphData, onClick)
                    }
                }
            }

            1 -> {
                val fragment = first as CompareToMyFavouritesFragment
                val onClose = fragment::close
                // Each ranked entry becomes a row with a stroke colour. The selected participant
                // gets colors.base, and every other participant is looked up by id in colors.map,
                // falling back to android Color.BLACK. Example: with selected id 7 and a map
                // holding only id 3, entry 7 gets base, entry 3 its mapped colour, and entry 5
                // black.
                val rows = (third as RankedParticipants).participants.map {
                    ParticipantRow(
                        participant = it.participant,
                        strokeColor = if (it.participant.id == fragment.selectedParticipantId.value.id) {
                            fragment.compareViewModel.value.colors.base
                        } else {
                            fragment.compareViewModel.value.colors.map[it.participant.id]
                                ?: android.graphics.Color.BLACK
                        },
                        laps = it.laps
                    )
                }
                // The two fetch callbacks are bound to whichever favouritesViewModel.value is
                // current at composition; onClose is bound to the fragment's close.
                FavouritesScreen(
                    onClose,
                    rows,
                    second as BarGraphData,
                    fragment.favouritesViewModel.value::fetchFinishTimeData,
                    fragment.favouritesViewModel.value::fetchAthleteStats
                )
            }

            // Kind 2 reads the overlay list from first and the pager state from second. Both
            // callbacks wrap the same fragment and differ only by the integer passed, 17 or 18.
            2 -> {
                val fragment = third as TrackingMapFragment
                TrackingMapOverlay(
                    first as List<*>,
                    second as PagerState,
                    TrackingMapCallback(fragment, 17),
                    TrackingMapCallback(fragment, 18)
                )
            }

            3 -> {
                val fragment = third as TrackingMapFragment
                val weather = first as CurrentWeatherEntity
                val context = second as Context
                // Kind 3 takes weather from first and uses the Context in second to format wind
                // speed.
                ForecastTable(
                    condition = weather.conditionCode(),
                    wind = weather.getFormattedWindSpeed(context),
                    date = weather.entityId,
                    humidity = "${(weather.humidity * 100).toInt()}%",
                    conditionImageResource = weather.name.iconRes,
                    windColor = weather.getWindColor(),
                    onClick = TrackingMapAction(fragment, 6)
                )
            }

            4 -> {
                // Kind 4 does no drawing of its own and forwards all three values unchanged to
                // NoRippleTheme.
                NoRippleTheme(
                    first as ViewGroup,
                    second as ComposeView,
                    third as @Composable () -> Unit
                )
            }

            5 -> {
                val items = first as List<*>
                val scope = second as ExploreMessageProvider
                val fragment = third as ExploreFragment
                Column {
                    // With an empty item list the whole section, header included, is skipped,
                    // leaving an empty Column.
                    if (items.isNotEmpty()) {
                        Row {
                            Text(
                                stringResource(R.string.explore_header_forecast),
                                Modifier.weight(1f),
                                style = MaterialTheme.typography.h2
                            )
                            Text(
                                stringResource(R.string.show_more_details),
                                Modifier.clickable(onClick = ExploreAction(fragment, 1)),
                                color = linkColor(),
                                style = MaterialTheme.typography.body1
                            )
                        }
                        Spacer(Modifier.padding(16.dp))
                        LazyRow(
                            contentPadding = PaddingValues(horizontal = 0.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            content = ForecastRowContent(scope, items, fragment, 4)
                        )
                        Spacer(Modifier.padding(8.dp))
                        val selectedIndex = scope.selectedIndex
                        // PerformanceForecast is drawn only when selectedIndex is not -1. It
                        // receives the accent colour from the LocalThemeColors composition local,
                        // along with the scope's sports and selected sport.
                        if (selectedIndex != -1) {
                            val accent = LocalThemeColors.current.accent
                            PerformanceForecast(
                                selectedIndex,
                                accent,
                                fragment.viewModel::updateSelectedPerformanceForecastSport,
                                scope.sports,
                                scope.selectedSport
                            )
                        }
                    }
                }
            }

            else -> {
                // Any kind outside 0 to 5, including negatives, lands here. This branch mirrors
                // kind 3, but the fragment is a RouteMapFragment and clicks go to
                // RouteMapInitializer with the integer 4.
                val fragment = third as RouteMapFragment
                val weather = first as CurrentWeatherEntity
                val context = second as Context
                ForecastTable(
                    condition = weather.conditionCode(),
                    wind = weather.getFormattedWindSpeed(context),
                    date = weather.entityId,
                    humidity = "${(weather.humidity * 100).toInt()}%",
                    conditionImageResource = weather.name.iconRes,
                    windColor = weather.getWindColor(),
                    onClick = RouteMapInitializer(fragment, 4)
                )
            }
        }
    }
}
