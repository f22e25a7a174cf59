/*
 * Dropdown entry with only text, which also serves as its label.
 */
package app.display

data class SimpleDropdownItem(
    val text: String
) : LabelledItem() {
    override fun getLabel(): String = text
}
