// Stand-in for CameraX's androidx.camera.view.PreviewView (CameraX is not on the class path): the
// camera is a device, so the selfie screen's preview is a plain FrameLayout that shows nothing.
package androidx.camera.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PreviewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    /** The provider that takes this preview's surface requests (none are served: the camera is a device). */
    val surfaceProvider: androidx.camera.core.M_2 = object : androidx.camera.core.M_2 {
        override fun a(request: androidx.camera.core.Z_2) {}
    }
}

