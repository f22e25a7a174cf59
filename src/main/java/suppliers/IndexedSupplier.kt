/*
 * The selfie controller's executor supplier (CameraX's, as the controller builds it lazily):
 * [kind] 13 = the main-thread executor of the controller's fragment.
 */
package suppliers

import androidx.core.content.ContextCompat
import selfie.CameraController

class IndexedSupplier(val kind: Int, val owner: Any?) : () -> Any {
    override fun invoke(): Any = ContextCompat.getMainExecutor((owner as CameraController).fragment.requireContext())
}
