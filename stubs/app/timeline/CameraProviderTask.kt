/*
 * Stand-in: the map snapshot callback (maps.internal.proxy.ListenerStub hands it the snapshot
 * bitmap through onSnapshotReady), selected by [kind], working on [target] with [argument], as
 * app/callbacks2/CallbackDispatcher.kt creates it for the share-result selfie map (kind 28); the
 * last snapshot is kept in [snapshot].
 */
package app.timeline

import android.graphics.Bitmap

class CameraProviderTask(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) {
    @JvmField var snapshot: Bitmap? = null

    fun onSnapshotReady(bitmap: Bitmap?) {
        snapshot = bitmap
    }
}
