package selfie

import android.content.Context
import android.graphics.Bitmap
import camera.CameraLens
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.data.model.SelfieOverlay

/**
 * Makes the selfie from a taken picture (the capture callback's task): the picture processing of
 * [ProcessSelfieContinuation] with the lens and overlay chosen when it was taken. The last
 * argument is the unused continuation slot.
 */
class CreateSelfieTask(
    val viewModel: SelfieViewModel,
    val photo: Bitmap,
    val lens: CameraLens,
    val context: Context,
    val overlay: SelfieOverlay?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ProcessSelfieContinuation(viewModel, photo, lens, context, overlay).invoke(scope)
    }
}
