package app.explore

/** A list row's click, reported with the row's adapter position. */
interface AdapterItemClickListener : (Int) -> Unit
