/*
 * Invokes ActionCallback on the invalidateNodes reference of a d_2 holding one pending node and no
 * focused target, then checks that the node got one focus event, the counting callback ran once,
 * and e and f were cleared.
 */
package app.timeline

import android.app.Application
import b1.d_2
import b1.q_2
import modifiernodes.BaseNode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bound invalidateNodes reference (a kind past 28) over a focus invalidation manager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActionCallbackTest {

    /**
     * Always null, so the ::focused reference handed to d_2 never yields a focused target.
     */
    private val focused: q_2? = null

    @Test
    fun withoutAFocusedTargetThePendingNodesGetTheirEventAndTheSetsClear() {
        var applied = 0
        val manager = d_2({ applied++ }, ::focused)
        val node = BaseNode()
        manager.e.add(node)
        manager.f = true

        ActionCallback(0, manager, d_2::class.java, "invalidateNodes", "invalidateNodes()V", 0, 29).invoke()

        assertEquals(1, node.focusEvents)
        assertEquals(1, applied)
        assertFalse(manager.e.c(node))
        assertFalse(manager.f)
    }
}
