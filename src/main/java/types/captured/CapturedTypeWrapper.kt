/*
 * Wraps another O_2 and forwards c, e and f to it unchanged. kind selects how a, b and d behave.
 * With kind 0, a() comes from the delegate, b() is always true, and any non-null projection from
 * the delegate's d goes through TableInfoReader.captureIfNeeded. That call also receives the
 * top-level type's declaration descriptor when it is a TypeParameter, and null otherwise. Any
 * other kind uses the superclass a() and b() and returns the delegate's projection as is.
 */
package types.captured

import annotations.AnnotationSet
import descriptors.TypeParameter
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.O_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.w_2
import app.util5.TableInfoReader

class CapturedTypeWrapper(val delegate: O_2, val kind : Int) : O_2() {

    override fun a(): Boolean {
        return when (kind) {
            0 -> delegate.a()
            else -> super.a()
        }
    }

    override fun b(): Boolean {
        return when (kind) {
            0 -> true
            else -> super.b()
        }
    }

    override fun c(newAnnotations: AnnotationSet): AnnotationSet {
        val newDelegate = delegate.c(newAnnotations)
        return newDelegate
    }

    override fun d(topLevelType: w_2): M_2? {
        return when (kind) {
            0 -> delegate.d(topLevelType)?.let { projection ->
                val knownTypeParameter = topLevelType.J().getDeclarationDescriptor() as? TypeParameter
                TableInfoReader.captureIfNeeded(projection, knownTypeParameter)
            }
            else -> delegate.d(topLevelType)
        }
    }

    override fun e(): Boolean {
        return delegate.e()
    }

    override fun f(topLevelType: w_2, position: Variance): w_2 {
        return delegate.f(topLevelType, position)
    }
}
