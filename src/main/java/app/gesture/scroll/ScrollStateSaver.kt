package app.gesture.scroll

import app.gesture.spec.InitialScroll
import app.gesture.spec.ScrollDefaults
import app.gesture.spec.ScrollSpec
import p0.Q_2

/** Creates a new scroll state without scroll offset. */
internal fun ScrollState.Companion.Saver(
    decaySpec: Q_2,
    confirm: Boolean,
    initialScroll: InitialScroll,
    scrollSpec: ScrollSpec
): () -> ScrollState = {
    val animationSpec = ScrollDefaults.animationSpec

    // Create state.
    ScrollState(
        confirm,
        initialScroll,
        scrollSpec,
        animationSpec,
        decaySpec,
        0.0f,
        false
    )
}
