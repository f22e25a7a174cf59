/*
 * Stand-in (CameraX is not served) for camera-view's preview stream state observer under the
 * short name the camera observable (androidx.camera.core.impl.T_2) hands values to: s = a new value.
 */
package androidx.camera.view

interface a_2 : androidx.camera.core.impl.Z_2 {
    fun s(value: Any?)
}
