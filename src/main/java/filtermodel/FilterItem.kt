package filtermodel

/** An expandable group of a filter list, known by its [key] (the filter parameter it sets). */
interface FilterItem {
    val key: String
}
