package nu.veldezo.event_core.feature.timetable

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import app.dispatch3.ElevationLine
import app.display.ElevationPoint
import nu.veldezo.event_core.feature.tracking.MapViewMode

/** The app's Material theme around the timetable screen's compose parts. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/**
 * The map camera's modes as a row of buttons ([orientationSource] lists them, [camera] is the one
 * in use and shows in its colour) and the direction lock ([cameraMode] true while locked).
 */
@Composable
fun ViewMode(
    camera: MapViewMode,
    cameraMode: Boolean,
    orientationSource: List<MapViewMode>,
    onSelectedChanged: (MapViewMode) -> Unit,
    onDirectionLockSelected: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly) {
        for (mode in orientationSource) {
            TextButton(onClick = { onSelectedChanged(mode) }) {
                Text(stringResource(mode.titleRes), color = if (mode == camera) mode.color else Color.Unspecified)
            }
        }
        TextButton(onClick = { onDirectionLockSelected(!cameraMode) }) {
            Text(if (cameraMode) "\uD83D\uDD12" else "\uD83D\uDD13")
        }
    }
}

/**
 * The race's elevation profile ([data]); [mapState] is the point the map shows, if any. A
 * horizontal drag on the chart moves the progress: [onProgressMoved] gets true when it starts and
 * false when it ends.
 */
@Composable
fun ElevationChart(
    data: List<ElevationPoint>,
    mapState: ElevationPoint?,
    modifier: Modifier = Modifier,
    onProgressMoved: (Boolean) -> Unit,
) {
    Box(
        modifier.pointerInput(Unit) {
            detectHorizontalDragGestures(
                onDragStart = { onProgressMoved(true) },
                onDragEnd = { onProgressMoved(false) },
                onDragCancel = { onProgressMoved(false) },
            ) { _, _ -> }
        }
    ) {
        ElevationLine(Modifier, data)
    }
}
