/*
 * Builds the bar chart state for the view model. Two sample series become data points, and a
 * loaded avatar drawable becomes an avatar marker. A single grouped marker and an average line are
 * added. The result is written to chartDataState, which the screen observes through chartData.
 */
package event.compare

import android.app.Application
import android.graphics.drawable.Drawable
import android.support.v4.media.session.b_2
import androidx.compose.ui.graphics.toArgb
import app.dialogs.BorderedCircleTransformation
import app.display.AverageLine
import app.display.AvatarMarker
import app.display.BarGraphData
import app.display.DataPoint
import app.display.GroupedMarker
import d1.r_2
import kotlinx.coroutines.flow.update

/**
 * Loads the avatar drawable and publishes the chart state.
 */
internal suspend fun loadAvatars(viewModel: CompareToMyFavouritesViewModel, application: Application) {
    // update may rerun this block if the state changes concurrently, and then the drawable is
    // loaded again.
    viewModel.chartDataState.update { _ ->
        val fastest = ChartSamples.firstSeriesX.mapIndexed { index, x ->
            DataPoint(x, ChartSamples.firstSeriesY[index], null)
        }
        val secondary = ChartSamples.secondSeriesX.mapIndexed { index, x ->
            DataPoint(x, ChartSamples.secondSeriesY[index], null)
        }
        // The avatar is cut to a circle with a border, using 54f and a theme colour converted to
        // an ARGB int.
        val transformation = BorderedCircleTransformation(54f, r_2.f.toArgb())
        val avatarUrl = "https://static.vecteezy.com/system/resources/previews/029/271/069/original/avatar-profile-icon-in-flat-style-female-user-profile-illustration-on-isolated-background-women-profile-sign-business-concept-vector.jpg"
        // The result is cast to Drawable?; a null leaves the avatars list empty instead of
        // failing.
        val drawable = b_2.q(avatarUrl, application, transformation, null) as Drawable?
        val avatarMarkers = listOfNotNull(drawable?.let { AvatarMarker(it) })
        val groupedMarkers = listOf(GroupedMarker())
        val averageLine = AverageLine()

        BarGraphData(
            fastest = fastest,
            secondary = secondary,
            avatars = avatarMarkers,
            groupedMarkers = groupedMarkers,
            averageLine = averageLine,
        )
    }
}
