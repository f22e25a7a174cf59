/*
 * Stand-in name: the Kotlin compiler's string-concatenation helpers under a short (minified) name,
 * as the navigation actions' toString (ExploreToTimetableAction, GpsTrackingData), the chat SQL
 * builder (UserDao) and error messages use them: a prefix, a value and a suffix joined.
 */
package Y0

object m_2 {
    /** prefix + value + suffix. */
    @JvmStatic fun j(value: Long, prefix: String, suffix: String): String = prefix + value + suffix

    /** The builder with the value and suffix appended, as a string. */
    @JvmStatic fun k(value: Long, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    /** prefix + value + suffix. */
    @JvmStatic fun i(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** A builder holding prefix + value + suffix, for more to be appended. */
    @JvmStatic fun v(value: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

    /** A builder starting with [start]. */
    @JvmStatic fun w(start: String): StringBuilder = StringBuilder(start)

    /** first + separator + second (a member's owner and its descriptor). */
    @JvmStatic fun g(separator: Char, first: String, second: String): String = first + separator + second
}
