package filtersheet

/** The event filter sheet's view model, under the name the sheet imports. */
typealias EventFilterViewModel = eventfilter.EventFilterViewModel
