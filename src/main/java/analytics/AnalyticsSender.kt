package analytics

/** The analytics sender the route map's Hilt base reads: the screens' event tracker. */
typealias AnalyticsSender = app.profile.RoleSelectionTracker
