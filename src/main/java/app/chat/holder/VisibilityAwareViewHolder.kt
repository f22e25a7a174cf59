package app.chat.holder

/** A chat list row that reacts when it has come into view (e.g. starts its animation or video). */
interface VisibilityAwareViewHolder {
    fun onBecameVisible()
}
