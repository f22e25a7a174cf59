/* Stand-in: the media viewer's detail state (whether the detail pane shows), as playback.StateSink receives it. */
package details

open class DetailState(@JvmField val visible: Boolean)
