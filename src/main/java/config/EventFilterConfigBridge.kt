package config

/** The sports the event filter sheet offers (every Sport), under the name the sheet injects it by. */
typealias EventFilterConfigBridge = sports.SportFilterState
