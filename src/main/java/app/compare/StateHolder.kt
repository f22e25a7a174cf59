package app.compare

import app.base.BaseViewModel
import state.StateConfig

/**
 * Holds one state value for the compare screen's view model.
 */
class StateHolder(
    val state: StateConfig = StateConfig(1, 0),
) : BaseViewModel()
