/* Stand-in: the media viewer's error state (its message, null when there is none), as playback.StateSink receives it. */
package errors

open class ErrorState(@JvmField val message: String?)
