/* Stand-in for a media player's analytics event (ExoPlayer/Media3 is not served) as androidx.camera.core.I_2 (kind 27) sends one: the kind of event (1 = a video decoder's counters). */
package analytics

class AnalyticsEventAction(@JvmField val kind: Int)
