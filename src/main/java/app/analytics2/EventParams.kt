package app.analytics2

import app.shared.ParamsHolder

/** A fresh set of chat event parameters: the label list and bundle that logEvent sends. */
class EventParams {
    val params: ParamsHolder = ParamsHolder(1)
}
