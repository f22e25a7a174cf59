package selfie

import app.analytics.StandardEvent
import android.content.Context
import android.graphics.Bitmap
import android.support.v4.media.session.b_2
import android.view.View
import camera.CameraLens
import app.analytics.AnalyticsEvent
import core.EventCore
import graphics.withOverlay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import nu.veldezo.event_core.data.model.SelfieOverlay

class ProcessSelfieContinuation(
    val viewModel: SelfieViewModel,
    val photo: Bitmap,
    val lens: CameraLens,
    val context: Context,
    val overlay: SelfieOverlay?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Prepare view model for processing.
        viewModel.startProcessing()
        try {

        // Mirror bitmap if needed.
        val selfieBitmap = withContext(Dispatchers.Default, MirrorBitmapContinuation(lens, photo))

        // Fetch the bitmap of the overlay's logo.
        val logoBitmap = viewModel.loadBitmap(context, overlay?.logoUrl)

        // Read once here; a later change of participant does not affect this selfie.
        val participant = viewModel.participant.value

        // Render the participant overlay view to a bitmap if the overlay shows participant info.
        val overlayBitmap = if (overlay != null && overlay.showParticipantInfo && participant?.details != null) {
            val overlayView = EventCore.instance().getOverlayView(context, participant)
            // Measured exactly to 1024 by 1024 pixels before rendering to a bitmap.
            overlayView.measure(
                View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1024, View.MeasureSpec.EXACTLY)
            )
            b_2.c0(com.bumptech.glide.e_2.u(overlayView))
        } else {
            null
        }

        // Merge the selfie, logo and overlay bitmaps to a single processed selfie.
        viewModel.mutableSelfie.value = selfieBitmap.withOverlay(logoBitmap).withOverlay(overlayBitmap)

        // Log analytics.
        viewModel.analytics.tracker.track(AnalyticsEvent("selfie_made_photo", StandardEvent(overlay?.id, 7)))

        AppLogger.log("SELFIE | Processing done. Saving started.")

        } finally {
            // Called on success and on failure, so processing never stays started.
            viewModel.finishProcessing()
        }
    }
}
