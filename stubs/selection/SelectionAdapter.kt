/*
 * A single-choice list adapter as app/text/MultiActionFunction.kt (kinds 16, 19) drives it: the
 * chosen option goes to onSelect (a callbacks.SelectionCallback), then the row is marked selected.
 */
package selection

interface SelectionAdapter {
    val onSelect: Any?

    fun selectPosition(position: Int)
}
