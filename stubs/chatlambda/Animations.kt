/*
 * Stand-ins: Compose animation-core internals (AnimationScope, AnimationState, Animatable and
 * SuspendAnimation's updateState) under the names the merged chat lambda (kinds 20/22) uses them by.
 * A scope holds the running frame's value and velocity; cancelAnimation stops it.
 */
package animations

import androidx.compose.runtime.MutableState

/** The running animation's converter from its velocity vector to a value. */
class AnimationInfo(val converter: Any?)

open class AnimationScope(val valueState: MutableState<Any?>, val animation: AnimationInfo, var velocityVector: Any?) {
    var isRunning = true
        private set

    fun cancelAnimation() {
        isRunning = false
    }
}

class AnimationState(val valueState: MutableState<Any?>)

/** An animatable value clamped to [lowerBound]..[upperBound] (either may be null). */
class AnimatableValue(val internalState: AnimationState, val lowerBound: Float? = null, val upperBound: Float? = null) {
    companion object {
        /** [value] held within [animatable]'s bounds (non-numbers are answered as they are). */
        @JvmStatic
        fun clampToBounds(animatable: AnimatableValue, value: Any?): Any? {
            val number = (value as? Number)?.toFloat() ?: return value
            val low = animatable.lowerBound ?: Float.NEGATIVE_INFINITY
            val high = animatable.upperBound ?: Float.POSITIVE_INFINITY
            return if (number < low) low else if (number > high) high else value
        }
    }
}

object AnimationStates {
    /** Copies the scope's current frame value into [state]. */
    @JvmStatic
    fun updateState(scope: AnimationScope, state: AnimationState) {
        state.valueState.value = scope.valueState.value
    }
}
