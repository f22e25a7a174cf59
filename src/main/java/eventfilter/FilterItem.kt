package eventfilter

/** A filter row (app.filter.FilterItemData); rows stand for the same filter when their ids (the option keys) agree. */
interface FilterItem {
    val id: String
}
