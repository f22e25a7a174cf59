/*
 * Wraps the default front lens selector in one shared instance that CameraController starts with.
 */
package selfie

import androidx.camera.core.CameraSelector
import events.AnalyticsEvent

class FrontCameraOption(camera: Any) : AnalyticsEvent(camera) {
    companion object {
        val frontCamera = FrontCameraOption(CameraSelector.DEFAULT_FRONT_CAMERA)
    }
}
