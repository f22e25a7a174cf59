/* Stand-in for a component container (Firebase components, not on the class path) that the registrars (androidx.camera.camera2.internal.X_2) are handed: get = the instance of a type, if any. */
package container

interface ComponentContainer {
    fun get(type: Class<*>): Any? = null
}
