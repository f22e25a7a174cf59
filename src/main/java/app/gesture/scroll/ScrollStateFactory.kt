package app.gesture.scroll

import app.core2.MultiModeCallback
import app.gesture.spec.InitialScroll
import app.gesture.spec.ScrollSpec
import p0.k_2

/** Restores a [ScrollState] from its saved scroll offset and enabled flag. */
internal fun ScrollState.Companion.Factory(
    decaySpec: k_2,
    align: Boolean,
    initialScroll: InitialScroll,
    scrollSpec: ScrollSpec,
    animationSpec: MultiModeCallback<Float>
): (Pair<Float, Boolean>) -> ScrollState = { (scrollOffset, enabled): Pair<Float, Boolean> ->
    ScrollState(
        align,
        initialScroll,
        scrollSpec,
        animationSpec,
        decaySpec,
        scrollOffset,
        enabled
    )
}
