/*
 * Stand-in (CameraX is not served): the function step of a CameraX future transform as the selfie
 * controller builds it ([kind] 6 = apply [function] to the future's value).
 */
package transforms

class FutureTransform(val kind: Int, val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
