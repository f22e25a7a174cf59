/* kotlinx.coroutines' Job (served) under the name androidx.camera.camera2.internal.D_2 imports. */
package coroutines

typealias Job = kotlinx.coroutines.Job
