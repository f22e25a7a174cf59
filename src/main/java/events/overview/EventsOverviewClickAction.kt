/*
 * Turns clicks from the overview holders into calls on the owning adapter's onItemClick. arity
 * picks how the clicked value is read. Header clicks pass an adapter position that is resolved
 * through currentList, and event clicks pass the event itself. Show-all, sport and country clicks
 * are wrapped in filter presets first.
 */
package events.overview

import app.ranking.items.ShowAllItem
import country.Country
import nu.veldezo.event_core.data.model.CountryFilterPreset
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategory
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.data.model.FinishedFilterPreset
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportFilterPreset
import nu.veldezo.event_core.data.model.TodayFilterPreset
import nu.veldezo.event_core.data.model.UpcomingFilterPreset
import nu.veldezo.event_core.feature.events_overview.model.EventsOverviewHeaderType

/**
 * The adapter creates instances with arity 0 for headers, 1 for events, 2 for show-all tiles, 3
 * and 4 for the two sport lists, and 5 for countries, which lands in else.
 */
class EventsOverviewClickAction(val owner: EventsOverviewAdapter, val arity: Int) :
    (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (this.arity) {
            0 -> {
                // item must be an Int position whose entry in currentList is a header type;
                // anything else throws on the casts.
                val type = owner.currentList[item as Int] as EventsOverviewHeaderType
                val preset: EventFilterPreset? = when (type) {
                    EventsOverviewHeaderType.SPORTS -> null
                    EventsOverviewHeaderType.TODAY -> TodayFilterPreset
                    EventsOverviewHeaderType.UPCOMING -> UpcomingFilterPreset
                    EventsOverviewHeaderType.FINISHED -> FinishedFilterPreset
                }
                // The SPORTS header maps to no preset, so clicking it calls nothing.
                if (preset != null) {
                    owner.onItemClick(preset)
                }
            }
            1 -> {
                owner.onItemClick(item as Event)
            }

            2 -> {
                val showAllItem = item as ShowAllItem
                val onItemClick = owner.onItemClick
                // This when has no else; it compiles only because it covers every EventCategory
                // constant, so adding a constant forces a change here.
                val preset: EventFilterPreset = when (showAllItem.category) {
                    EventCategory.TODAY -> TodayFilterPreset
                    EventCategory.UPCOMING -> UpcomingFilterPreset
                    EventCategory.FINISHED -> FinishedFilterPreset
                }
                onItemClick(preset)
            }

            3 -> {
                owner.onItemClick(SportFilterPreset(item as Sport))
            }
            // The short sport list produces the same preset as the horizontal one.
            4 -> {
                owner.onItemClick(SportFilterPreset(item as Sport))
            }
            else -> {
                // Only the country's alpha2 code reaches the preset.
                owner.onItemClick(CountryFilterPreset((item as Country).alpha2))
            }
        }
    }
}
