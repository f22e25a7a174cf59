package lambdas

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * A bound reference to the no-argument method [name] of [receiver] (declared in [owner]), as a
 * function value: invoking it calls the method. [kind] tells the call sites apart.
 */
class MethodReference(
    arity: Int,
    receiver: Any?,
    private val ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, signature, flags), () -> Any? {

    override fun invoke(): Any? {
        val method = ownerClass.getDeclaredMethod(name)
        method.isAccessible = true
        return method.invoke(boundReceiver)
    }
}
