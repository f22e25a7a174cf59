/* Stand-ins for a media player's bundle pieces (ExoPlayer/Media3 is not served) as androidx.camera.camera2.internal.X_2 uses them: Bundleable (toBundle), BundleCreator (fromBundle). */
package bundle

import android.os.Bundle

interface Bundleable {
    fun toBundle(): Bundle
}

interface BundleCreator {
    fun fromBundle(bundle: Bundle): Bundleable
}
