package app.holder

/**
 * A process-wide value set once by the screen that needs it first; [kind] 14 holds the chat image
 * viewer's image loader (set by ImageViewerFragment before its pages are made).
 */
class SingletonHolder(@JvmField val kind: Int, @JvmField val value: Any?) {
    companion object {
        @JvmStatic
        var instance: SingletonHolder? = null
    }
}
