package mellarel

/** The multi-sport legs list of the participant detail's during/after screens: [MellaRelStatsAdapter]. */
typealias MellaRelAdapter = MellaRelStatsAdapter
