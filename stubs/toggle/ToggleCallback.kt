/* Stand-in for a torch toggle role as androidx.camera.camera2.internal.X_2 implements it: setTorchState. */
package toggle

interface ToggleCallback {
    fun setTorchState(enabled: Boolean)
}
