package app.errortypes

/** The type that stands where a type can't be computed; [message] tells why. */
class ErrorTypeValue(@JvmField val message: String) : kotlin.reflect.jvm.internal.impl.types.W_2() {
    override fun toString(): String = message
}
