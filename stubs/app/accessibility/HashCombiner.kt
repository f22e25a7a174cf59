/* Stand-in (Kotlin's string-template builder, compiled) under the short name app.accessibility.HashCombiner: concat(prefix, first, second, separator) = prefix + first + separator + second, as app/lambda/ListenerAdapter calls it. */
package app.accessibility

object HashCombiner {
    @JvmStatic
    fun concat(prefix: String, first: Int, second: Int, separator: String): StringBuilder =
        StringBuilder(prefix).append(first).append(separator).append(second)
}
