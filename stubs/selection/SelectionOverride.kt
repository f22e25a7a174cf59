/* Stand-in for a media player's track selection override (ExoPlayer/Media3 is not served) as androidx.camera.camera2.internal.X_2 restores it: a track group and the chosen track indices. */
package selection

import android.os.Bundle

class SelectionOverride(@JvmField val group: tracks.TrackGroup, @JvmField val indices: List<*>) : bundle.Bundleable {
    override fun toBundle(): Bundle = Bundle().apply {
        putBundle(GROUP_KEY, group.toBundle())
        putIntArray(INDICES_KEY, indices.map { it as Int }.toIntArray())
    }

    companion object {
        const val GROUP_KEY = "0"
        const val INDICES_KEY = "1"
    }
}
