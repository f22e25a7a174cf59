package app.binaryclass

/** Finds a class's binary (class file) form by its loader, as the class-data lookup of DispatchHolder (kind 24) asks. */
class ClassFinder(@JvmField val classLoader: ClassLoader) {
    fun findClass(name: String): Class<*>? =
        try {
            Class.forName(name, false, classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
}
