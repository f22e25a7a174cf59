package app.event

/** A change of the shown event that its screens may react to. */
interface EventUpdate
