/* Stand-in for a media player's period id of a media source (ExoPlayer/Media3 is not served), as androidx.camera.core.I_2 passes it to the analytics collector. */
package source

data class SourcePeriodId(@JvmField val periodUid: Any?)
