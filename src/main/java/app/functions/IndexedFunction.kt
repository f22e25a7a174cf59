package app.functions

import app.erasure.TypeAttr

/**
 * One-argument functions told apart by [kind]. Kind 29: the type-parameter upper-bound eraser's
 * memoized computation (owner = the eraser, app.dispatch5.DispatchHolder kind 29; the argument its
 * L_2 key of type parameter and attributes): the first of the parameter's erased upper bounds, or
 * the eraser's default type when it has none.
 */
class IndexedFunction(@JvmField val kind: Int, @JvmField val owner: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            29 -> {
                val eraser = owner!!
                val key = arg as kotlin.reflect.jvm.internal.impl.types.L_2
                // The eraser is reached by its member names: it is built after this file.
                val bounds = eraser.javaClass
                    .getMethod(
                        "erasedUpperBounds",
                        kotlin.reflect.jvm.internal.impl.types.S_2::class.java,
                        List::class.java,
                        TypeAttr::class.java,
                    )
                    .invoke(eraser, kotlin.reflect.jvm.internal.impl.types.S_2.EMPTY, key.a.getUpperBounds(), key.b) as Set<*>
                bounds.firstOrNull()
                    ?: eraser.javaClass.getMethod("erasedDefaultType", TypeAttr::class.java).invoke(eraser, key.b)
            }
            else -> throw IllegalStateException("Unknown function kind $kind")
        }
}
