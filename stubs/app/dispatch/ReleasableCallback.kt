/* Stand-in: the media player's audio-track release listener (the player library is not served): notifyReleased() once the track is released. */
package app.dispatch

fun interface ReleasableCallback {
    fun notifyReleased()
}
