/*
 * Stand-in names: the anchored-draggable node of Compose material (P_2) and material3
 * (internal.q_2, in Material3Names.kt) as the merged chat lambda (kinds 12/15) places its child by:
 * o = the draggable state (e = its current value, f()/g() = its anchors, j() = the offset it
 * requires), q = the drag orientation.
 */
package androidx.compose.material

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Anchors of a draggable: c(value) = the position of the anchor for [value]. */
class DraggableAnchorsInfo(private val positions: Map<Any?, Float> = emptyMap()) {
    fun c(value: Any?): Float = positions[value] ?: Float.NaN
}

class AnchoredDraggableInfo(initialValue: Any?, private val anchors: DraggableAnchorsInfo = DraggableAnchorsInfo(), var offset: Float = 0f) {
    @JvmField
    val e: MutableState<Any?> = mutableStateOf(initialValue)

    fun f(): DraggableAnchorsInfo = anchors
    fun g(): DraggableAnchorsInfo = anchors
    fun j(): Float = offset
}

open class P_2(@JvmField val o: AnchoredDraggableInfo, @JvmField val q: Orientation)
