package app.sharing

import androidx.core.os.bundleOf
import app.capture.LayerCapture
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ViewDestination

/**
 * The share result page's answer to each share request (app/compare/ScreenContentLambda2 kind 19):
 * captures the result card and hands the bitmap and the page's view on to the fragment's
 * "shareEventOverlay" result listener, which opens the share overlay.
 */
class ShareImageCollector(
    val capture: LayerCapture,
    val fragment: ScreenSlideShareResultEventFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope, Any?) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, request: Any?) {
        val bitmap = capture.capture()
        val view = fragment.view ?: return
        fragment.requireActivity().supportFragmentManager.setFragmentResult(
            "shareEventOverlay",
            bundleOf("bitmap" to bitmap, "view" to ViewDestination(view)),
        )
    }
}
