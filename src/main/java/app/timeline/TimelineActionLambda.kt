package app.timeline

/** The timeline screen's no-argument actions under the name its compose content uses: the same switch. */
typealias TimelineActionLambda = TimelineActionHandler
