package app.reflectutil

/** The class id of a loaded class: its package and its name within it (nested names joined by '.'). */
object ClassIds {
    @JvmStatic
    fun classIdOf(klass: Class<*>): kotlin.reflect.jvm.internal.impl.name.b_2 {
        val packageName = klass.`package`?.name ?: klass.name.substringBeforeLast('.', "")
        val relative = if (packageName.isEmpty()) klass.name else klass.name.substring(packageName.length + 1)
        return kotlin.reflect.jvm.internal.impl.name.b_2(packageName, relative.replace('$', '.'))
    }
}
