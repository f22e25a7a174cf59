package eventfilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * Pairs a filter key with a value that may be null and of any type.
 */
data class EventFilterItem(
    val key: EventFilterKey,
    val value: Any?,
)
