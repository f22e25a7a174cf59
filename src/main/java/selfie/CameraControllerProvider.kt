/*
 * Acts as a zero-argument function whose behaviour depends on index: 0 builds the fragment's
 * CameraController, and any other value handles a failed picture.
 */
package selfie

import androidx.core.view.isVisible
import app.network.retry.NetworkErrorHandler
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import nu.veldezo.shared.data.model.NetworkError

class CameraControllerProvider(
    val fragment: SelfieFragment,
    val index: Int,
) : () -> Any {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                // Tied to the view lifecycle owner and preview view, with a kind 5 SelfieCallback
                // that clears the submitted flag and sets the flash button's visibility from the
                // camera it receives.
                return CameraController(
                    fragment = fragment,
                    lifecycleOwner = fragment.viewLifecycleOwner,
                    previewView = fragment.binding.previewView,
                    callback = SelfieCallback(
                        fragment = fragment,
                        index = 5
                    )
                )
            }
            else -> {
                // Hides the spinner the capture button showed before reporting the error; returns
                // Unit because callers use no value.
                fragment.binding.loadingOverlay.isVisible = false
                NetworkErrorHandler.shared.handleError(NetworkError("Something went wrong when taking a picture."))
                return Unit
            }
        }
    }
}
