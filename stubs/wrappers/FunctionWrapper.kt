/*
 * Stand-in (CameraX is not served): a function handed on unchanged inside a CameraX future
 * transform ([kind] 14 = the provider's context function).
 */
package wrappers

class FunctionWrapper(val kind: Int, val function: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = function(value)
}
