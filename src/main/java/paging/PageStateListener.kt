package paging

/** Told when a pager's scrolling state changes; [active] is false once a page change settles or starts anew. */
fun interface PageStateListener {
    fun onStateChanged(active: Boolean)
}
