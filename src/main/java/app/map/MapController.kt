package app.map

/**
 * A small callback object of the chat list; [kind] picks its role (6: the one the chat list's
 * view-holder factory gets, called with each holder it builds).
 */
class MapController(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
