package app.filter

import nu.veldezo.event_core.data.model.FilterOption

/**
 * A null filterValue means no value is chosen. Saving drops only null values, while reset
 * visibility also ignores empty ones.
 */
data class FilterItemData(
    val filterOption: FilterOption,
    val filterValue: String?
) : eventfilter.FilterItem {
    // The names MultiActionFunction kind 12 reads the row by
    val filter: FilterOption get() = filterOption
    val value: String? get() = filterValue

    // The row's identity as the filter rows' diff (app.timeline.ItemDiffCallback kind 12) reads it
    override val id: String get() = filterOption.key
}
