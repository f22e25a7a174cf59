package app.compare

import app.base.BaseViewModel

/**
 * Holds one state value for the compare screen's view model.
 */
class StateHolder(
    val state: B1.a_2,
) : BaseViewModel()
