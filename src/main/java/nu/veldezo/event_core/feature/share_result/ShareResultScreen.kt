package nu.veldezo.event_core.feature.share_result

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import app.compare.ScreenContentLambda2
import app.detail.ShareViewModel

/**
 * The event page of the share result: the page's content (app/compare/ScreenContentLambda2 kind 19,
 * built for the page's fragment): the result card, captured and handed to the share overlay on
 * each of [viewModel]'s share requests.
 */
@Composable
fun ShareResultScreen(viewModel: ShareViewModel, modifier: Modifier = Modifier) {
    val page = FragmentManager.findFragment<ScreenSlideShareResultEventFragment>(LocalView.current)
    Box(modifier) {
        ScreenContentLambda2(19, page).invoke(currentComposer, 0)
    }
}
