/* Stand-in for a media player's ID3 frame filter (ExoPlayer/Media3 is not served) as app.dispatch.ListenerDispatcher implements it: evaluate(major version, the frame id's four bytes). */
package metadata

interface FramePredicate {
    fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean
}
