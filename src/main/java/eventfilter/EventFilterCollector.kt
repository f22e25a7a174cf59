package eventfilter


/**
 * The filter is saved before pendingItems is signalled, and nothing is signalled when no filter is
 * present.
 */
suspend fun EventFilterViewModel.collectEventFilters() {

    // Take the current filter; without one there is nothing to save
    val filter = items.value ?: return

    // Store the filter in the repository
    eventFilterRepository.saveEventFilter(filter)

    // Signal that the filter was saved
    pendingItems.call()
}
