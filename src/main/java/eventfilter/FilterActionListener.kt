/*
 * Turns filter UI events into changes on the host FilterController, with kind choosing which event
 * the single invoke entry point handles. Kinds 0, 1, 2, 3 and 5 build a copy of host.filter with
 * one field replaced and pass it to host.listener. Kind 4 only shows a date picker. Any other kind
 * toggles an entry in host.expandedKeys without notifying the listener. Each branch casts the
 * argument, so a type that does not match kind throws.
 */
package eventfilter

import com.google.android.material.datepicker.MaterialDatePicker
import country.Country
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

class FilterActionListener(val host: FilterController, val kind: Int) :
    (Any?) -> Any, functions.Callback {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val item = p1 as SportItem

                // Works on a new mutable list so the current filter is not altered before the
                // listener receives the copy.
                val sports =
                    host.filter.sport?.toMutableList() ?: mutableListOf()

                if (sports.contains(item.sport)) {
                    sports.remove(item.sport)
                } else {
                    sports.add(item.sport)
                }

                // An emptied list is stored as null, e.g. sports [RUN] with RUN clicked leaves [],
                // which becomes null.
                host.listener(host.filter.copy(sport = sports.ifEmpty { null }))
            }
            1 -> {
                val country = p1 as Country

                host.listener(host.filter.copy(country = country))
            }
            2 -> {
                val range = p1 as List<Int>

                host.listener(host.filter.copy(distance = range))
            }
            3 -> {
                val range = p1 as List<RaceState>

                host.listener(host.filter.copy(state = range))
            }
            4 -> {
                (p1 as MaterialDatePicker<*>).show(host.fragment, null)
            }
            5 -> {
                val range = p1 as DateRange

                host.listener(host.filter.copy(date = range))
            }
            else -> {
                val type = p1 as EventFilterKey
                // Toggles membership in the set, so a second event for the same key undoes the
                // first.
                if (host.expandedKeys.contains(type)) {
                    host.expandedKeys.remove(type)
                } else {
                    host.expandedKeys.add(type)
                }
            }
        }
        return Unit
    }

    // The sport chips of the filter (FeatureToggleHandler mode 0) toggle a sport (kind 0)
    fun onSportClick(item: SportItem) {
        invoke(item)
    }
}
