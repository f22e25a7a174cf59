package app.compare

import app.base.BaseViewModel
import state.StateConfig

/**
 * Holds one state value for the compare screen's view model.
 */
class StateHolder(
    val state: StateConfig = StateConfig(1, 0),
) : BaseViewModel() {
    /**
     * The palette as the compare contents read it: value.colors.base / .map (favourites content)
     * and value.betaProvider.participants / .markers (the replay's participant list,
     * app/functions/ActionPresenter kind 2): the compared participant's colour and the colours by
     * participant id.
     */
    val value: Value get() = Value(state)

    class Value(state: StateConfig) {
        val colors: Colors = Colors(state.primaryColor, state.colors)
        val betaProvider: ReplayColors = ReplayColors(state.primaryColor, state.colors)
    }

    class Colors(val base: Int, val map: Map<Long, Int>)

    class ReplayColors(val participants: Int, val markers: LinkedHashMap<Long, Int>)
}
