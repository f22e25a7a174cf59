/* Stand-in for the event-log transport's pending event (a library internal): its name and payload. */
package logs

open class LogEvent(@JvmField val name: String, @JvmField val payload: ByteArray?)
