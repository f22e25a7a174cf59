/*
 * Returns the captured bitmap mirrored left to right for a front-camera lens, or unchanged for a
 * back camera, and passes it through b_2.c0 in both cases; any other lens type throws
 * NoWhenBranchMatchedException.
 */
package selfie

import android.graphics.Bitmap
import android.graphics.Matrix
import android.support.v4.media.session.b_2
import camera.CameraLens
import kotlinx.coroutines.CoroutineScope

class MirrorBitmapContinuation(
    val lens: CameraLens,
    val bitmap: Bitmap
) : suspend (CoroutineScope) -> Bitmap {

    override suspend fun invoke(scope: CoroutineScope): Bitmap {
        var bitmap = bitmap

        // Mirror the bitmap horizontally for the front camera.
        if (lens is FrontCamera) {
            val matrix = Matrix().apply { preScale(-1f, 1f) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } else if (lens !is BackCamera) throw NoWhenBranchMatchedException()

        return b_2.c0(bitmap)
    }
}
