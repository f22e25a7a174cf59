// Stand-in for the accessibility delegate of a Compose host view (AndroidComposeViewAccessibilityDelegateCompat)
// as app/di/factories/LambdaProvider.kt kind 5 uses it: the nodes now on screen, the two nodes whose
// bounds are kept in step while scrolling, the scroll-range maps and the host view.
package platform

import android.graphics.Rect
import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class SelectionState(val view: View) {
    /** A node on screen: its layout node, when it still has one. */
    class NodeEntry(val node: Node?, val bounds: Rect)

    class Node(val layoutNode: Any?)

    /** The accessibility info of a node being followed. */
    class NodeInfo(val info: AccessibilityNodeInfoCompat)

    private val nodes = HashMap<Int, NodeEntry>()
    var primaryNodeId: Int = -1
    var secondaryNodeId: Int = -1
    var primaryNodeInfo: NodeInfo? = null
    var secondaryNodeInfo: NodeInfo? = null
    val startRanges = HashMap<Int, RangeGetter>()
    val endRanges = HashMap<Int, RangeGetter>()
    /** The layout nodes whose subtree changed since the last report. */
    val changedSubtrees = ArrayList<Any>()

    fun currentNodes(): Map<Int, NodeEntry> = nodes

    fun putNode(id: Int, entry: NodeEntry) {
        nodes[id] = entry
    }

    /** The host's root is reported as the host view itself (id -1). */
    fun toVirtualId(id: Int): Int = if (id == ROOT_ID) -1 else id

    fun boundsInScreen(entry: NodeEntry): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(entry.bounds).apply { offset(location[0], location[1]) }
    }

    fun notifySubtreeChanged(layoutNode: Any) {
        changedSubtrees.add(layoutNode)
    }

    companion object {
        const val ROOT_ID = 0
    }
}
