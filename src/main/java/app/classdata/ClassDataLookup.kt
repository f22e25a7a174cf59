package app.classdata

/** Finds a class's data (its metadata and source) by class id. */
interface ClassDataLookup {
    fun findClassData(classId: kotlin.reflect.jvm.internal.impl.name.b_2): ClassDataEntry?
}

/** A class's data as found: its metadata and where it came from. */
class ClassDataEntry(@JvmField val data: Any?, @JvmField val source: Any?)
