/* Stand-in (Kotlin's string-template builder, compiled) under the short name db.DbStatementUtil: builder(value, prefix, separator) = StringBuilder(prefix + value + separator), as app/lambda/ListenerAdapter calls it. */
package db

object DbStatementUtil {
    @JvmStatic
    fun builder(value: Int, prefix: String, separator: String): StringBuilder = StringBuilder(prefix).append(value).append(separator)
}
