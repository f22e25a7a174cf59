package tracking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.google.common.reflect.d_2
import app.compare.ScreenContentLambda
import follow.FollowStateContent
import livedata.ChartMarkerFlowHolder
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import pager.rememberPagerState
import theme.ProvideDefaultAppTheme

@Composable
fun TrackingMapContent(
    fragment: TrackingMapFragment,
    kind: Int,
) {
    val viewModel = fragment.viewModel

    when (kind) {
        0 -> {
            // Content picked by kind: 0 follow state, 1 the participant pager, any other value the
            // weather panel.
            val mapModeState = d_2.P(viewModel.followState).value

            ProvideDefaultAppTheme {
                FollowStateContent(
                    kind = 4,
                    firstArg = mapModeState,
                    secondArg = fragment
                )
            }
        }
        1 -> {
            val actionState = d_2.P(viewModel.actionState).value

            val visibleChartMap = ChartMarkerFlowHolder.visible(viewModel.infoFlow).value == true
            // Nothing is drawn while the chart is hidden or there are no actions.
            if (!visibleChartMap) return
            if (actionState.isEmpty()) return

            // The page count is read from actionState on each call, so it follows the current list
            // size.
            val pagerState = rememberPagerState { actionState.size }
            // Keyed on pagerState, so this runs once per pager instance.
            LaunchedEffect(pagerState) {
                syncPagerSelection(pagerState, actionState, fragment)
            }

            val pagerEnabled = d_2.P(viewModel.pagerEnabled).value
            // Reruns each time pagerEnabled changes.
            LaunchedEffect(pagerEnabled) {
                onPagerEnabledChanged(pagerEnabled, actionState, pagerState)
            }

            val selectedParticipantId = ChartMarkerFlowHolder.visible(viewModel.selectedParticipantId).value
            // Reruns on each new selected participant to scroll the pager to it.
            LaunchedEffect(selectedParticipantId) {
                scrollToSelectedParticipant(selectedParticipantId, actionState, pagerState)
            }

            ProvideDefaultAppTheme {
                ScreenContentLambda(
                    kind = 2,
                    firstArg = actionState,
                    secondArg = pagerState,
                    thirdArg = fragment
                )
            }
        }
        else -> {
            val context = LocalContext.current
            // No weather state means nothing is drawn.
            val getWeatherState = d_2.P(viewModel.mapModeState).value ?: return

            val getWeatherChartMap = ChartMarkerFlowHolder.visible(viewModel.cameraFlow).value == true
            if (!getWeatherChartMap) return

            ProvideDefaultAppTheme {
                ScreenContentLambda(
                    kind = 3,
                    firstArg = getWeatherState,
                    secondArg = context,
                    thirdArg = fragment
                )
            }
        }
    }
}
