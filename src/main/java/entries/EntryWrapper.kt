package entries

/** A list row that wraps an entry; rows stand for the same item when their entries' ids agree. */
interface EntryWrapper {
    val entry: Entry

    interface Entry {
        val id: Long
    }
}
