package types.captured

import builtins.BuiltInTypes
import descriptors.Classifier
import kotlin.reflect.jvm.internal.impl.types.M_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.j_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import listing.ListBuilders
import values.EmptyValues

/**
 * Has no declaration descriptor and no parameters, is never denotable, and always reports exactly
 * one supertype, which depends on the projection.
 */
class CapturedTypeConstructor(
    @JvmField val projection: M_2
) : ProjectionTypeConstructor {

    /**
     * Starts null, and nothing in this class assigns it.
     */
    @JvmField
    var checker: j_2? = null

    init {
        // The projection kind and the invariant variance are read without their values being used
        projection.a()
        Variance.INVARIANT
    }

    override fun getDeclarationDescriptor(): Classifier? {
        return null
    }

    override fun getParameters(): List<Any> {
        return EmptyValues.LIST
    }

    override fun getSupertypes(): Collection<w_2> {
        // An out-projection uses its own type as supertype, any other projection the built-in fallback
        val supertype = if (projection.a() === Variance.OUT_VARIANCE) projection.b() else getBuiltIns().getFallbackSupertype()
        // Always a one-element list, so callers never see an empty supertype collection.
        return ListBuilders.single(supertype)
    }

    override fun isDenotable(): Boolean {
        return false
    }

    override fun getProjection(): M_2 {
        return projection
    }

    override fun getBuiltIns(): BuiltInTypes {
        return projection.b().J().getBuiltIns()
    }

    override fun toString(): String {
        return "CapturedTypeConstructor($projection)"
    }
}
