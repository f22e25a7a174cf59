/* Stand-in (CameraX is not served): camera-core's image reader (ImageReaderProxy) under the short name Q_2, as app/lambda/ListenerAdapter reads it: c() = the latest image, null when none is ready. */
package androidx.camera.core.impl

interface Q_2 {
    fun c(): Any?
}
