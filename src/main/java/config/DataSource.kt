package config

/** The sports filter state the main activity is given, under the name the activity declares it. */
typealias DataSource = sports.SportFilterState
