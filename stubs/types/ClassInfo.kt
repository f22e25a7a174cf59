/*
 * Stand-in name for the Kotlin runtime's class reference (kotlin.jvm.internal.ClassReference) as
 * the activities use it: a Java class with its qualified name (null for local and anonymous
 * classes). f() is the same name under its short form.
 */
package types

class ClassInfo(@JvmField val jClass: Class<*>) {
    val qualifiedName: String?
        get() = if (jClass.isAnonymousClass || jClass.isLocalClass) null else jClass.canonicalName

    fun f(): String? = qualifiedName

    override fun equals(other: Any?): Boolean = other is ClassInfo && other.jClass == jClass
    override fun hashCode(): Int = jClass.hashCode()
    override fun toString(): String = jClass.toString()
}
