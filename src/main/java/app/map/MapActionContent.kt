package app.map

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * Compose content of a map screen's action (kind 5: the tracking map, kind 10: the route map),
 * shown inside the app theme; tapping it runs the screen's action.
 */
class MapActionContent(
    private val kind: Int,
    private val target: Any?,
    private val action: () -> Unit,
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        TextButton(onClick = action) {
            Text(stringResource(R.string.general_ok))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
