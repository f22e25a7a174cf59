/* Stand-in for CameraX's surface result consumer (CameraX is not served) as app.dispatch.ListenerDispatcher hands it with a surface: once the camera is done with the surface, the surface and its texture are released. */
package preview

import android.graphics.SurfaceTexture
import android.view.Surface

class SurfaceConsumer(
    @JvmField val kind: Int,
    @JvmField val surface: Surface,
    @JvmField val texture: SurfaceTexture,
) : androidx.core.util.Consumer<Any?> {
    override fun accept(result: Any?) {
        surface.release()
        texture.release()
    }
}
