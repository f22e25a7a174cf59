package app.filter

import nu.veldezo.event_core.data.model.FilterOption

/**
 * A null filterValue means no value is chosen. Saving drops only null values, while reset
 * visibility also ignores empty ones.
 */
data class FilterItemData(
    val filterOption: FilterOption,
    val filterValue: String?
)
