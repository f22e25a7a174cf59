/* kotlinx.coroutines' CoroutineScope (served) under the name androidx.camera.camera2.internal.D_2 imports. */
package scope

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
