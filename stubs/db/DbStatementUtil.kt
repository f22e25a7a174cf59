/* Stand-in (Kotlin's string-template builder, compiled) under the short name db.DbStatementUtil: builder(value, prefix, separator) = StringBuilder(prefix + value + separator), as app/lambda/ListenerAdapter calls it; concat(value, prefix) = prefix + value (json/FormatDescriptor's index message). */
package db

object DbStatementUtil {
    @JvmStatic
    fun builder(value: Int, prefix: String, separator: String): StringBuilder = StringBuilder(prefix).append(value).append(separator)

    @JvmStatic
    fun concat(value: Int, prefix: String): String = prefix + value
}
