package app.decode

/** What the EXIF orientation asks of a decoded image: a rotation and a horizontal flip. */
class ExifData(val rotationDegrees: Int, val isFlipped: Boolean) {
    companion object {
        @JvmField
        val NONE = ExifData(0, false)
    }
}
