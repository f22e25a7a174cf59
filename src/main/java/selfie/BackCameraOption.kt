/*
 * Wraps the default back lens selector in one shared instance that the lens switch compares and
 * assigns.
 */
package selfie

import androidx.camera.core.CameraSelector
import events.AnalyticsEvent

class BackCameraOption(camera: Any) : AnalyticsEvent(camera) {
    companion object {
        val backCamera = BackCameraOption(CameraSelector.DEFAULT_BACK_CAMERA)
    }
}
