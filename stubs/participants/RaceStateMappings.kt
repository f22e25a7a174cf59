/*
 * The compiler's switch map of RaceState (the ordinal-to-case table a `when` on the enum
 * compiles to), as app/callbacks2/CallbackDispatcher.kt reads it: BEFORE -> 1, DURING -> 2,
 * AFTER -> 3, in the enum's order.
 */
package participants

import nu.veldezo.event_core.data.model.RaceState

object RaceStateMappings {
    @JvmField
    val `$SwitchMap$nu$veldezo$event_core$data$model$RaceState`: IntArray =
        IntArray(RaceState.entries.size) { it + 1 }
}
