/* Stand-in for a media player's track group (ExoPlayer/Media3 is not served) as androidx.camera.camera2.internal.X_2 restores one from a bundle (CREATOR.fromBundle): its id. */
package tracks

import android.os.Bundle

class TrackGroup(@JvmField val id: String) : bundle.Bundleable {
    override fun toBundle(): Bundle = Bundle().apply { putString("id", id) }

    companion object {
        @JvmField
        val CREATOR: bundle.BundleCreator = object : bundle.BundleCreator {
            override fun fromBundle(bundle: Bundle): bundle.Bundleable = TrackGroup(bundle.getString("id") ?: "")
        }
    }
}
