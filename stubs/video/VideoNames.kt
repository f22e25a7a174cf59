/* Stand-ins for a media player's video pieces (ExoPlayer/Media3 is not served) as androidx.camera.core.I_2 uses them: VideoSize (width, height), VideoEventDispatcher (the listener it reports to). */
package video

data class VideoSize(@JvmField val width: Int, @JvmField val height: Int)

class VideoEventDispatcher(@JvmField val listener: player.PlayerComponentListener)
