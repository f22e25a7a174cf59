package app.preview

/** A texture-backed camera preview; [pendingRelease] is the surface texture waiting to be released. */
class TexturePreview {
    @JvmField
    var pendingRelease: Any? = null
}
