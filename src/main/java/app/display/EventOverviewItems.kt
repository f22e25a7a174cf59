/*
 * Wraps an EventsOverview so it can be passed around as a chart item.
 */
package app.display

import nu.veldezo.event_core.data.model.EventsOverview

data class EventOverviewItems(val eventsOverview: EventsOverview) : AbstractChartItem()
