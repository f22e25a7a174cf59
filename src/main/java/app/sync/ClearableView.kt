package app.sync

/** A list row that empties its views before it is bound again. */
interface ClearableView {
    fun clear()
}
