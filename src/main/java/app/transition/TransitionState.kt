package app.transition

/** The states an animated transition moves between (its initial and target state). */
enum class TransitionState {
    HIDDEN,
    VISIBLE,
}
