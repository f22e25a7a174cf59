package app.ordering

/** An item whose chosen amount is kept by [key]; [defaultValue] is the amount before any choice. */
interface OrderEntry {
    val key: Any?
    val defaultValue: Int
}
