/*
 * Acts as a one-argument function whose index picks what it does with the value it receives. Kinds
 * 0, 1 and 2 post a participant ID, show or hide the spinner, and turn the torch on or off. Kind 3
 * loads overlays into both adapters, kind 4 swaps between the selfie preview and the live camera,
 * and kind 5 handles a camera being ready. Kind 6 starts building a selfie from a captured bitmap,
 * and any other index moves the pager to the position it is given. The argument's type must match
 * the kind or the cast throws.
 */
package selfie

import android.graphics.Bitmap
import android.widget.ScrollView
import androidx.camera.core.k_2
import androidx.core.view.isVisible
import androidx.lifecycle.s0_2
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.coroutine.CoroutineLauncher
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SelfieOverlay
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import tracking.EventProperties

class SelfieCallback(
    val fragment: SelfieFragment,
    val index: Int,
) : (Any?) -> Any {

    override fun invoke(p0: Any?): Any {
        when (index) {
            0 -> {
                // A null profile or participant posts a null ID.
                fragment.selfieViewModel.mutableParticipants.k((p0 as Profile?)?.participant?.id)
                return Unit
            }
            1 -> {
                fragment.binding.loadingOverlay.isVisible = p0 as Boolean
                return Unit
            }
            2 -> {
                val enabled = p0 as Boolean
                // The torch is switched only while a camera is bound, but the button icon below is
                // updated either way.
                fragment.cameraController.cameraBinding?.let {
                    it.camera.torchControl?.enableTorch(enabled)
                }
                // While the torch is on, the button shows the icon for turning it off.
                fragment.binding.flashButton.setImageResource(
                    if (enabled) R.drawable.ic_flashlight_off
                    else R.drawable.ic_flashlight_on
                )
                return Unit
            }
            3 -> {
                val pair = p0 as Pair<*, *>
                val overlays = pair.first as List<SelfieOverlay>?
                val participant = pair.second as Participant?
                val pagerAdapter = fragment.pagerAdapter
                // The participant is set before submitList because the adapter reads it only when
                // binding rows.
                pagerAdapter.participant = participant
                // A null list clears both adapters rather than failing.
                pagerAdapter.submitList(overlays ?: emptyList())
                val galleryAdapter = fragment.galleryAdapter
                // The name adapter's list is refilled in place and then fully redrawn.
                galleryAdapter.overlays.clear()
                galleryAdapter.overlays.addAll(overlays ?: emptyList())
                galleryAdapter.notifyDataSetChanged()
                // The names strip is shown only once overlays have arrived.
                fragment.binding.overlayNames.isVisible = true
                return Unit
            }
            4 -> {
                // A bitmap means a selfie is ready: show it and unbind the camera use cases, which
                // stops the live preview.
                if (p0 != null) {
                    (p0 as Bitmap?)?.let {
                        fragment.binding.selfiePreview.selfieImage.setImageBitmap(it)
                        (fragment.binding.selfiePreview.scrollView as ScrollView).isVisible = true
                        fragment.cameraController.cameraProvider?.unbindAll()
                    }
                } else {
                    // Null means the preview was dismissed, so the camera restarts if permission
                    // is still held and the preview is hidden.
                    if (fragment.hasCameraPermission()) {
                        fragment.cameraController.startCamera()
                    }
                    (fragment.binding.selfiePreview.scrollView as ScrollView).isVisible = false
                }

                return Unit
            }
            5 -> {
                val camera = p0 as k_2
                // A ready camera clears the submitted flag, so the toggle starts from false.
                fragment.selfieViewModel.submitted.k(false)
                // The flash button is shown or hidden according to the value camera.a().g()
                // returns.
                fragment.binding.flashButton.isVisible =
                    camera.a().g()
                return Unit
            }
            6 -> {
                val bitmap = p0 as Bitmap
                val viewModel = fragment.selfieViewModel
                val context = fragment.requireContext()
                // The lens and overlay are captured now and passed to the task, so later changes
                // do not affect this selfie.
                val cameraOption = fragment.cameraController.cameraSelector
                val overlay = viewModel.overlay
                // The launch returns at once; the task runs on the scope s0_2.l gives for the view
                // model, so the analytics event below is sent before the selfie is built.
                CoroutineLauncher.launch(
                    s0_2.l(viewModel),
                    null,
                    null,
                    CreateSelfieTask(viewModel, bitmap, cameraOption, context, overlay, null),
                    3
                )
                val currentOverlay = viewModel.overlay
                val tracker = viewModel.analytics.tracker
                // The event carries the overlay's name, or null when none is set.
                tracker.track(AnalyticsEvent("selfie_click_create_selfie", EventProperties(currentOverlay?.name, 7)))
                return Unit
            }
            else -> {
                // The pager is set only when it shows another page, so a selection that already
                // matches does not set the page again.
                if ((p0 as Int) != fragment.binding.overlayPager.currentItem) {
                    fragment.binding.overlayPager.currentItem = p0
                }
                return Unit
            }
        }
    }
}
