/* Stand-in for a media player's decoder counters (ExoPlayer/Media3 is not served) as androidx.camera.core.I_2 reports them. */
package decoder

class DecoderCounters {
    @JvmField
    var renderedOutputBufferCount: Int = 0

    @JvmField
    var droppedBufferCount: Int = 0
}
