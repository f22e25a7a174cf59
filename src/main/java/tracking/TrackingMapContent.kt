/*
 * Renders one of three tracking-map pieces chosen by kind: follow-state content for 0, a pager of
 * athlete and elevation pages for 1, and a weather card for any other value. Each branch reads its
 * state from the fragment's view model and wraps its content in the default app theme. The pager
 * branch also launches effects keyed on the pager state, the follow flag, the selected participant
 * id and elevation visibility, and each effect hands its values to a helper that acts on the
 * pager.
 */
package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.google.common.reflect.d_2
import app.compare.ScreenContentLambda
import app.lambda.ComposableLambdas
import app.livedata.LiveDataStates
import app.theme.AppThemeKt2
import follow.FollowStateContent
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import androidx.compose.foundation.pager.rememberPagerState

@Composable
fun TrackingMapContent(
    fragment: TrackingMapFragment,
    kind: Int,
) {
    val viewModel = fragment.viewModel

    when (kind) {
        0 -> {
            val mapModeState = d_2.P(viewModel.followEnabled).value

            AppThemeKt2.ProvideDefaultAppTheme(null, false, ComposableLambdas.rememberLambda(-1024310912, @Composable {
                FollowStateContent(
                    kind = 4,
                    firstArg = mapModeState,
                    secondArg = fragment
                )
            }, currentComposer), currentComposer, 384, 3)
        }
        1 -> {
            // The pager's items: the followed athletes of the map's race, and the elevation page.
            val showElevation = d_2.P(viewModel.showElevation).value
            // A participants LiveData with no value yet gives an empty list here, and the race may
            // still be null.
            val actionState = trackingPages(
                LiveDataStates.observeAsState(viewModel.participants, currentComposer).value.orEmpty(),
                LiveDataStates.observeAsState(viewModel.race, currentComposer).value,
                showElevation,
                d_2.P(viewModel.elevationPoints).value,
            )

            // The cards show once athletes are followed (Find shows while none is).
            val visibleChartMap = LiveDataStates.observeAsState(viewModel.findVisible, currentComposer).value == false
            // An unset findVisible counts the same as true, so nothing renders until it is
            // explicitly false.
            if (!visibleChartMap) return
            // With no pages there is nothing to page through, so the pager and its effects are
            // skipped.
            if (actionState.isEmpty()) return

            val pagerState = rememberPagerState { actionState.size }
            // Keyed only on the remembered pager state, so this does not restart when actionState
            // changes and keeps the list it captured at launch.
            LaunchedEffect(pagerState) {
                syncPagerSelection(pagerState, actionState, fragment)
            }

            val pagerEnabled = d_2.P(viewModel.followEnabled).value
            // Runs on first composition and again each time the follow flag flips.
            LaunchedEffect(pagerEnabled) {
                onPagerEnabledChanged(pagerEnabled, actionState, pagerState)
            }

            val selectedParticipantId = LiveDataStates.observeAsState(viewModel.selectedParticipantId, currentComposer).value
            // Reruns whenever the selected id changes, and a null id is passed on as well.
            LaunchedEffect(selectedParticipantId) {
                scrollToSelectedParticipant(selectedParticipantId, actionState, pagerState)
            }

            // The elevation button opening the profile shows its page.
            val elevationPage = actionState.indexOfFirst { it is ElevationItem }
            // A remembered one-element array that survives recomposition, seeded from the view
            // model's current showElevation value, so onElevationShown has a mutable flag to work
            // with.
            val elevationOpened = remember { booleanArrayOf(viewModel.showElevation.value) }
            // Keyed on both values, so it reruns when the profile is toggled or when the elevation
            // page moves, say from index 3 to 4 after another athlete is followed.
            LaunchedEffect(showElevation, elevationPage) {
                onElevationShown(showElevation, elevationPage, elevationOpened, pagerState)
            }

            AppThemeKt2.ProvideDefaultAppTheme(null, false, ComposableLambdas.rememberLambda(1672846343, @Composable {
                ScreenContentLambda(actionState, pagerState, fragment, 2)()
            }, currentComposer), currentComposer, 384, 3)
        }
        else -> {
            val context = LocalContext.current
            // A missing weather value returns before anything is composed.
            val getWeatherState = d_2.P(viewModel.currentWeather).value ?: return

            // The card shows for an event with weather.
            val getWeatherChartMap = d_2.P(viewModel.windAvailable).value
            if (!getWeatherChartMap) return

            AppThemeKt2.ProvideDefaultAppTheme(null, false, ComposableLambdas.rememberLambda(-1461738590, @Composable {
                ScreenContentLambda(getWeatherState, context, fragment, 3)()
            }, currentComposer), currentComposer, 384, 3)
        }
    }
}
