/*
 * Handles every button on the selfie screen, with action choosing which. Capture runs only with
 * camera permission: it clears the cached image URI, shows the spinner, and hands the capture use
 * case a callback built from the controller, a kind 6 SelfieCallback for the bitmap and a kind 1
 * CameraControllerProvider for errors. The lens switch flips cameraSelector and rebinds. The two
 * share actions log an analytics event, then either pass the cached URI on at once or ask the view
 * model to resolve one from the current selfie.
 */
package selfie

import android.view.View
import androidx.core.view.isVisible
import capture.CaptureCallback
import app.analytics.AnalyticsEvent
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import tracking.EventProperties
import java.util.concurrent.Executor

class SelfieClickListener(
    val fragment: SelfieFragment,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment) {
            when (action) {
                // Actions 0 and 4 do the same thing.
                0 -> handleBackPress()
                1 -> {
                    if (hasCameraPermission()) {
                        // Cleared so the share buttons resolve a URI for the new picture instead
                        // of reusing the last one.
                        selfieViewModel.imageUri = null

                        // The kind 6 success path and the kind 1 error path both end with the
                        // spinner hidden again.
                        binding.loadingOverlay.isVisible = true
                        val controller = cameraController
                        val onPicture = SelfieCallback(this, 6)
                        val onError = CameraControllerProvider(this, 1)
                        // The callbacks run on the controller's executor.
                        controller.imageCapture.E(
                            controller.executor.value as Executor,
                            CaptureCallback(controller, onPicture, onError)
                        )
                    }
                }

                2 -> {
                    val submitted = selfieViewModel.submitted
                    val current = submitted.d()
                    // A value that was never set counts as false, so the first tap sets it to
                    // true.
                    submitted.k(!(current ?: false))
                }

                3 -> {
                    val controller = cameraController
                    // Any selector other than the front one switches to the front lens;
                    // startCamera then rebinds with the new choice.
                    controller.cameraSelector =
                        if (controller.cameraSelector == FrontCameraOption.frontCamera) BackCameraOption.backCamera else FrontCameraOption.frontCamera
                    controller.startCamera()
                }

                4 -> {
                    handleBackPress()
                }

                5 -> {
                    // Publish with photo
                    val viewModel = selfieViewModel
                    val overlay = viewModel.overlay
                    viewModel.analytics.tracker.track(
                        AnalyticsEvent("selfie_click_share_on_timeline", EventProperties(overlay?.name, 7))
                    )
                    val imageUri = viewModel.imageUri
                    // A URI cached from an earlier resolve is reused; otherwise it is resolved
                    // from the current selfie and handed to the kind 2 handler.
                    if (imageUri != null) {
                        viewModel.mutableLoading.k(imageUri)
                    } else {
                        viewModel.resolveUri(
                            viewModel.selfie.d(),
                            SelfieUriHandler(viewModel, 2)
                        )
                    }
                }

                else -> {
                    // Share with photo
                    val viewModel = selfieViewModel
                    val overlay = viewModel.overlay
                    viewModel.analytics.tracker.track(
                        AnalyticsEvent("selfie_click_share_with_friends", EventProperties(overlay?.name, 7))
                    )
                    val imageUri = viewModel.imageUri
                    if (imageUri != null) {
                        // Same pattern as the timeline share, but the cached URI goes to
                        // mutableError and a fresh one to the kind 1 handler.
                        viewModel.mutableError.k(imageUri)
                    } else {
                        viewModel.resolveUri(
                            viewModel.selfie.d(),
                            SelfieUriHandler(viewModel, 1)
                        )
                    }
                }
            }
        }
    }
}
