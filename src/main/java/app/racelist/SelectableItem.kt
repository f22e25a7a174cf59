package app.racelist

/**
 * The item is a LocalDate, a Race or a RaceDate; isSelected means expanded, current or toggled.
 */
data class SelectableItem<out T>(val item: T, val isSelected: Boolean) {
    // The item as the race replay's participant list reads it
    val selectionValue: T get() = item
}
