package app.eventdetail.listeners

/** The event's own page (its timeline) as a navigation target, under the name the detail sheet's clicks use. */
typealias Page = EventDetailViewModel.OpenEventTimeline
