package app.transition

/** A transition's target: one of the [TransitionState]s. */
typealias TransitionTarget = TransitionState
