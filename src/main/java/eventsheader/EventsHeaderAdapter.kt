package eventsheader

/** The filter preset chips above the events list, under the name the events list imports. */
typealias EventsHeaderAdapter = minofen.PresetChipAdapter
