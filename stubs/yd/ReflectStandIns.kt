// Stand-ins for kotlin-reflect's internal classes (KCallableImpl, KClassImpl.Data, KPackageImpl.Data,
// KPropertyImpl's data, KTypeParameterImpl, KTypeImpl, UtilKt) under the short package xi/PasswordScreenFactory.kt
// imports; its kinds 1-5 are the lazy initializers of those classes. Only the members it calls:
// a declaration's descriptor (its annotations, its type parameters' upper bounds) and the data
// holders built around a class, a package or a property.
package yd

/** A declaration as reflection describes it. */
open class ReflectDescriptor(
    val annotations: List<Annotation> = emptyList(),
    val upperBounds: List<Any> = emptyList(),
)

/** A callable (function or property) with its descriptor. */
open class ReflectCallable(val descriptor: ReflectDescriptor)

class ReflectClass(val jClass: Class<*>)

class ReflectClassData(val owner: ReflectClass)

class ReflectPackage(val jClass: Class<*>)

class ReflectPackageData(val owner: ReflectPackage)

class ReflectProperty(descriptor: ReflectDescriptor) : ReflectCallable(descriptor)

class ReflectPropertyData(val property: ReflectProperty)

class ReflectTypeParameter(val descriptor: ReflectDescriptor)

/** A type (one upper bound) with its Java type when known. */
class ReflectType(val type: Any, val computeJavaType: (() -> java.lang.reflect.Type)?)

object ReflectUtil {
    /** The annotations of a declaration, as the callable's annotation list. */
    @JvmStatic
    fun computeAnnotations(descriptor: ReflectDescriptor): List<Annotation> = descriptor.annotations
}
