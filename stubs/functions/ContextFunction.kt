/*
 * Stand-in (CameraX is not served): the step that turns the initialised CameraX instance into the
 * process camera provider for [context] ([kind] 3): the provider keeps the instance and the context.
 */
package functions

import android.content.Context
import camera.CameraProviderHandle
import cameraprovider.CameraXInstance

class ContextFunction(val context: Context, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val provider = CameraProviderHandle.INSTANCE
        provider.cameraX = value as CameraXInstance?
        provider.context = context
        return provider
    }
}
