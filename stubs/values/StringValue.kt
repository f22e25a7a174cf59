/* A constant string value (kotlin-reflect's StringValue constant) as app/util3/ListUtils.kt wraps it. */
package values

data class StringValue(
    val value: String,
) {
    override fun toString(): String = "\"" + value + "\""
}
