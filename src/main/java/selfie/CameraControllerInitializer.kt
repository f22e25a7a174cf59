package selfie

import nu.veldezo.event_core.feature.selfie.SelfieFragment

/** Builds the selfie screen's camera controller on first use (CameraControllerProvider kind 0). */
class CameraControllerInitializer(val fragment: SelfieFragment, val kind: Int) : () -> CameraController {
    override fun invoke(): CameraController = CameraControllerProvider(fragment, kind).invoke() as CameraController
}
