/*
 * Dropdown entry labelled by its text, carrying a resource id.
 */
package app.display

data class DropdownItemWithIcon(
    val text: String,
    val resId: Int
) : LabelledItem() {
    override fun getLabel(): String = text
}
