package app.ui

/** A page index with its scroll offset and the action to run for it. */
class PagedState(val page: Int, val offset: Float, val action: (() -> Any?)?)
