package app.ui.content2

/** A list row that releases its content (pending image loads) when recycled or re-bound. */
interface Callback {
    fun onViewRecycled()

    /** Before a new bind: the same release, so nothing of the previous item shows. */
    fun reset() = onViewRecycled()
}
