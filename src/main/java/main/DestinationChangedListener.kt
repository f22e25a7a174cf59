package main

/** The main shell's destination listener (screen_view logging and bottom bar visibility). */
typealias DestinationChangedListener = app.event.tasks.ScreenTrackingListener
