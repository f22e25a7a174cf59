package app.ui.effects

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf

/**
 * The showcase overlay's state (TableInfoReader.showcaseOverlay remembers one): [position] is the
 * step shown now, [steps] the targets registered by step index. Advancing to an index that has no
 * step ends the showcase (LambdaSwitch case 28).
 */
class PulseSpec {
    val position = StepPosition()
    val steps: MutableMap<Int, Any?> = mutableStateMapOf()

    /** The index of the step shown, observable by the overlay. */
    class StepPosition {
        private val index = mutableIntStateOf(0)

        fun current(): Int = index.intValue

        fun update(value: Int) {
            index.intValue = value
        }
    }
}
