package app.lookup

import app.binaryclass.ClassFinder
import app.metadata.MetadataVersion

/** A class found by its id, as DispatchHolder.findClassData reads it (klass = the loaded class). */
class BinaryClass(@JvmField val klass: Class<*>, @JvmField val version: MetadataVersion)

object BinaryClassLookup {
    /** The class that [classId] names (package a, relative name b, nested classes joined by '$'), or null. */
    @JvmStatic
    fun find(finder: ClassFinder, classId: kotlin.reflect.jvm.internal.impl.name.b_2, version: MetadataVersion): BinaryClass? {
        val klass = finder.findClass(classId.toString().replace('/', '.')) ?: return null
        return BinaryClass(klass, version)
    }
}
