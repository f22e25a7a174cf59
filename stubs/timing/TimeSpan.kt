// Stand-in for kotlin.time.Duration's millisecond conversion as the HTTP client config uses it.
package timing

object TimeSpan {
    /** The span in milliseconds (the span is kept in milliseconds already). */
    @JvmStatic
    fun toMillis(span: Long): Long = span
}
