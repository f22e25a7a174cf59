package app.descriptors

/** A class as a type's classifier: its name and its type parameters. */
open class ClassInfo(@JvmField val name: String, @JvmField val typeParameters: List<TypeParameterInfo> = emptyList()) {
    override fun toString(): String = name
}
