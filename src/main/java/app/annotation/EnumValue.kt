/*
 * Names an enum entry by its enum class and entry name, printed as EnumValue(Class.Entry).
 */
package app.annotation

data class EnumValue(val enumClassName: String, val enumEntryName: String) : Owner() {
    override fun toString(): String {
        return buildString {
            append("EnumValue(")
            append("$enumClassName.")
            append("$enumEntryName)")
        }
    }
}
