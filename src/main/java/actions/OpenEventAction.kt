package actions

/** The direction to an event's detail sheet, under the name the events map imports. */
typealias OpenEventAction = app.navigation.OpenEventAction
