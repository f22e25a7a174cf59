package eventfilter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * Pairs a filter key with a value that may be null and of any type.
 */
data class EventFilterItem<T>(
    val key: EventFilterKey,
    val value: T?,
) {
    // The filter adapter reads the key as kind
    val kind: EventFilterKey get() = key
}
