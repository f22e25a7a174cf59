package app.timeline

/** Click listener of a timeline participant row: called with the row's adapter position. */
typealias TimelineItemListener = (Int) -> Unit
