/* Stand-in for a one-argument function role (Guava's Function under a readable name) as androidx.camera.camera2.internal.X_2 implements it: apply. */
package function

interface ValueFunction {
    fun apply(input: Any?): Any?
}
