package app.features

/** A feature a remote service advertises, by name and version. */
class ApiFeature(@JvmField val name: String, private val version: Long) {
    fun version(): Long = version
}
