/* The callback of a filter text row (app/util3/ListUtils.kt inflateFilterTextPicker): the row's new text. */
package text

fun interface TextChangeListener {
    fun onTextChanged(text: String)
}
