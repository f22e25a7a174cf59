/* Stand-in for a component registrar's factory role (Firebase components, not on the class path) as androidx.camera.camera2.internal.X_2 implements it: provideExecutor from a container. */
package components

interface ComponentFactory {
    fun provideExecutor(container: container.ComponentContainer): Any?
}
