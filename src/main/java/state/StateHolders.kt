package state

import kotlinx.coroutines.flow.MutableStateFlow

/** Creates the small view-model states of the replay screens (e.g. the full-screen replay's bottom sheet state). */
object StateHolders {
    /** A state starting at [initial]. */
    fun <T> create(initial: T): ValueState<T> = ValueState(initial)
}

/** A state flow whose value callers replace with [updateState]. */
class ValueState<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    /** Sets [value] (the compiled form passes the expected old value, null for any). */
    fun updateState(expected: Any?, value: T) {
        this.value = value
    }
}
