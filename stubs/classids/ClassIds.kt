/*
 * Stand-in for kotlin-reflect's JvmClassName.internalNameByClassId as app/util3/ListUtils.kt calls
 * it: the class ids of the stand-in class map are already internal names.
 */
package classids

object ClassIds {
    @JvmStatic
    fun internalName(classId: Any): String = classId.toString().replace('.', '/')
}
