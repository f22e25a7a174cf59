/*
 * Stand-in (CameraX is not served): camera-core's still-capture node under the short name
 * app.text4.DialogButtonHolder, as app/lambda/ListenerAdapter (the image reader's listener) uses it:
 * request = the capture request in flight (a capture.CaptureRequest, or null), handleImage(image)
 * takes the image the reader gave.
 */
package app.text4

open class DialogButtonHolder {
    @JvmField var request: Any? = null
    @JvmField var image: Any? = null

    open fun handleImage(image: Any) {
        this.image = image
    }
}
