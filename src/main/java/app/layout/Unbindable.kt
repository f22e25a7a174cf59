package app.layout

/** A list row that lets go of what it shows (a pending image load, say) before it is bound again; [c] is the short name the lists call. */
interface Unbindable {
    fun unbind()

    fun c() = unbind()
}
