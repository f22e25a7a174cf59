/* Stand-in for a media player's assertion helper (ExoPlayer/Media3 is not served): checkState throws IllegalStateException when the expression is false. */
package mediautil

object Assertions {
    @JvmStatic
    fun checkState(expression: Boolean) {
        if (!expression) throw IllegalStateException()
    }
}
