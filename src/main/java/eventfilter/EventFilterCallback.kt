/*
 * Routes one callback value to the filter bottom sheet, with the behaviour chosen by the caseId
 * fixed at construction. Cases 0 and 2 require a Boolean and then call the fragment's
 * navController. Case 1 rebuilds the adapter's rows from an EventFilter, and any other id passes
 * the EventFilter to the view model's data. A value of the wrong type fails its cast with
 * ClassCastException.
 */
package eventfilter

import androidx.core.view.isInvisible
import app.display.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class EventFilterCallback(
    private val eventFilterBottomSheetFragment: EventFilterBottomSheetFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The cast result is unused; its only effect is that a non-Boolean value throws
                // before the navigation call.
                p1 as Boolean
                eventFilterBottomSheetFragment.navController.o()
            }
            1 -> {
                val filter = p1 as EventFilter
                with(eventFilterBottomSheetFragment) {
                    // isInvisible keeps the button's layout space, so the sheet does not shift
                    // when hasAnyFilter changes.
                    binding.resetFab.isInvisible = !filter.hasAnyFilter()

                    // Generate items from the filter
                    val items = ArrayList<EventFilterItem<*>>()
                    // The order of adds is the display order, and the country row only appears
                    // when showCountry is true.
                    items.add(EventFilterItem(EventFilterKey.SPORT, filter.sport))
                    items.add(EventFilterItem(EventFilterKey.DATE, filter.date))
                    // Hide country if not supported
                    if (adapter.showCountry) {
                        items.add(EventFilterItem(EventFilterKey.COUNTRY, filter.country))
                    }
                    items.add(EventFilterItem(EventFilterKey.DISTANCE, filter.distance))
                    items.add(EventFilterItem(EventFilterKey.STATE, filter.state))

                    // Expand items which are selected on first bind
                    if (adapter.currentList.isEmpty()) {
                        // This runs only on the first bind, while the adapter has no rows: rows
                        // that already carry a value start expanded, and later updates leave the
                        // user's toggles alone.
                        items.forEach { item ->
                            if (item.value != null) {
                                adapter.expandedKeys.add(item.kind)
                            }
                        }
                    }

                    // This is set before submitList so that holder callbacks copy from this filter
                    // and not from an older one.
                    adapter.filter = filter

                    // Update the adapter
                    adapter.submitList(items)
                }
            }
            2 -> {
                p1 as Boolean
                eventFilterBottomSheetFragment.navController.o()
            }
            else -> {
                val filter = p1 as EventFilter
                eventFilterBottomSheetFragment.viewModel.data.k(filter)
            }
        }
    }
}
