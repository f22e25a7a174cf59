/*
 * Stand-ins (CameraX is not served) for camera2 capture-result checks under the short names
 * androidx.camera.camera2.internal.X_2 uses: Q_2 = a check of a capture result (a), Z_2.i = whether
 * a result shows the auto-exposure/focus converged (with [lockedOk], a locked state counts too).
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

interface Q_2 {
    fun a(result: TotalCaptureResult): Boolean
}

object Z_2 {
    @JvmStatic
    fun i(result: TotalCaptureResult, lockedOk: Boolean): Boolean {
        val ae = result.get(CaptureResult.CONTROL_AE_STATE) ?: return false
        return ae == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
            ae == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED ||
            (lockedOk && ae == CaptureResult.CONTROL_AE_STATE_LOCKED)
    }
}
