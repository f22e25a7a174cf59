package app.model

/** The race's route under the name the participants' race filter builds its placeholder race with. */
typealias ListHolder = route.Route
