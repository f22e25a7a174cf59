// Stand-in for CameraX's androidx.camera.core.CameraSelector (CameraX is not on the class path):
// the two lens choices the selfie screen flips between.
package androidx.camera.core

class CameraSelector private constructor(@JvmField val lensFacing: Int) {
    companion object {
        const val LENS_FACING_FRONT = 0
        const val LENS_FACING_BACK = 1

        @JvmField
        val DEFAULT_FRONT_CAMERA = CameraSelector(LENS_FACING_FRONT)

        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(LENS_FACING_BACK)
    }
}
