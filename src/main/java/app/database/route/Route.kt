package app.database.route

/** A race's route under the name the Room update adapters use: route.Route. */
typealias Route = route.Route
