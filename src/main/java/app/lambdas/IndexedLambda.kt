package app.lambdas

import app.errortypes.ErrorTypeValue

/** No-argument functions told apart by [kind]. Kind 19: the eraser's error type, made when first asked. */
class IndexedLambda(@JvmField val kind: Int, @JvmField val owner: Any?) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            19 -> ErrorTypeValue("Can't compute erased upper bound of type parameter `$owner`")
            else -> throw IllegalStateException("Unknown lambda kind $kind")
        }
}
