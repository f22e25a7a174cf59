/*
 * Stand-ins: Compose material's modal bottom sheet pieces under the short names that
 * app/close/misc/DispatchLambda (kind 28, the sheet's accessibility actions) uses: F0 = the sheet
 * (b = its state: d = the current value, f() = its anchors, a = the values it can settle at),
 * m0_2 = the sheet action of [kind] 1 (hide), 2 (expand) or 3 (collapse to half), Q_2 = the
 * dropdown menu's popup position (below its anchor).
 */
package androidx.compose.material

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import kotlinx.coroutines.CoroutineScope

class F0(@JvmField val b: SheetState = SheetState()) {

    class SheetState(initial: ModalBottomSheetValue = ModalBottomSheetValue.Hidden) {
        @JvmField
        val d: MutableState<ModalBottomSheetValue> = mutableStateOf(initial)

        @JvmField
        var anchors: Anchors = Anchors(
            mapOf(ModalBottomSheetValue.Hidden to 1f, ModalBottomSheetValue.HalfExpanded to 0.5f, ModalBottomSheetValue.Expanded to 0f),
        )

        fun f(): Anchors = anchors
    }

    class Anchors(@JvmField val a: Map<ModalBottomSheetValue, Float>)
}

class m0_2(private val kind: Int, @Suppress("unused") private val scope: CoroutineScope, private val sheet: F0) : () -> Boolean {
    override fun invoke(): Boolean {
        sheet.b.d.value = when (kind) {
            1 -> ModalBottomSheetValue.Hidden
            2 -> ModalBottomSheetValue.Expanded
            else -> ModalBottomSheetValue.HalfExpanded
        }
        return true
    }
}

class Q_2 : PopupPositionProvider {
    override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
        anchorBounds.bottomLeft
}
