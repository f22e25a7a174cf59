/* Stand-in (CameraX is not served): androidx.camera.core.ImageCaptureException, a failed still capture, as app/lambda/ListenerAdapter makes it (message, cause). */
package androidx.camera.core

class ImageCaptureException(message: String, cause: Throwable?) : Exception(message, cause)
