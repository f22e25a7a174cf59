/* Stand-ins (the media player's seeking is not served) under the short names app/lambda/ListenerAdapter uses: Dispatcher = a time-to-frame mapping (toFrameIndex(timeUs)), FrameSource = a track's time scale (frames per second) and frame count. */
package seeking

interface Dispatcher {
    fun toFrameIndex(timeUs: Long): Long
}

open class FrameSource(@JvmField val timeScale: Long, @JvmField val frameCount: Long)
