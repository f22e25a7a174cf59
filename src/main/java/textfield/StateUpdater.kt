package textfield

/** A field whose state is refreshed on a tap (ActionClickListener kind 6). */
interface StateUpdater {
    fun update()
}
