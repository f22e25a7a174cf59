/*
 * Checks that LayoutLambda, given mode 1, writes a node's bounds relative to its parent into four
 * float states. Node is a minimal LayoutCoordinates with a fixed offset in the root. It works out
 * a position relative to another node by going through root coordinates. The test lays a child
 * under a parent that sits lower in the root and reads the four states back.
 */
package app.detail

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The table clip's states: filled from the table's layout (mode 1) as left, top, right, bottom. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutLambdaTest {

    /** A laid-out node at [inRoot] in the root, with [parent] as its parent. */
    private class Node(val inRoot: Offset, override val size: IntSize, override val parentLayoutCoordinates: LayoutCoordinates?) : LayoutCoordinates {
        override val providedAlignmentLines: Set<AlignmentLine> get() = emptySet()
        override val parentCoordinates: LayoutCoordinates? get() = parentLayoutCoordinates
        override val isAttached: Boolean get() = true
        override fun windowToLocal(relativeToWindow: Offset) = relativeToWindow - inRoot
        override fun localToWindow(relativeToLocal: Offset) = relativeToLocal + inRoot
        override fun localToRoot(relativeToLocal: Offset) = relativeToLocal + inRoot
        /**
         * Maps the source point to root coordinates, then subtracts this node's root offset. For
         * example, the parent at (0, 200) sees the child's origin at (10, 300) as (10, 100).
         */
        override fun localPositionOf(sourceCoordinates: LayoutCoordinates, relativeToSource: Offset) =
            sourceCoordinates.localToRoot(relativeToSource) - inRoot
        /**
         * Always Rect.Zero, so the non-zero bounds asserted below cannot have come from this
         * method.
         */
        override fun localBoundingBoxOf(sourceCoordinates: LayoutCoordinates, clipBounds: Boolean) = Rect.Zero
        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified
    }

    @Test
    fun theStatesGetTheTableBoundsInItsParent() {
        val states = List(4) { mutableFloatStateOf(0f) }
        val parent = Node(Offset(0f, 200f), IntSize(400, 400), null)
        LayoutLambda(states[0], states[1], states[2], states[3], 1)(Node(Offset(10f, 300f), IntSize(50, 40), parent))
        // Left 10 and top 300 - 200 = 100; right adds width 50 to give 60, and bottom adds height
        // 40 to give 140.
        assertEquals(listOf(10f, 100f, 60f, 140f), states.map { it.floatValue })
    }
}
