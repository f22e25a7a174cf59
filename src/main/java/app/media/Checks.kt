package app.media

/** Argument checks of the media code. */
object Checks {
    @JvmStatic
    fun checkArgument(condition: Boolean) {
        if (!condition) throw IllegalArgumentException()
    }
}
