/*
 * Stand-in for a media player's 360-degree video surface (ExoPlayer/Media3 is not served) as
 * androidx.camera.core.I_2 (kind 20) swaps its texture: the current texture and surface, and the
 * players told of a new surface.
 */
package spherical

import android.graphics.SurfaceTexture
import android.view.Surface
import java.util.concurrent.CopyOnWriteArrayList

class SphericalSurfaceView {
    @JvmField
    var surfaceTexture: SurfaceTexture? = null

    @JvmField
    var surface: Surface? = null

    @JvmField
    val videoSurfaceListeners: CopyOnWriteArrayList<player.PlayerComponentListener> = CopyOnWriteArrayList()
}
