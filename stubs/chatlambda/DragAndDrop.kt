/*
 * Stand-ins: Compose drag-and-drop internals as the merged chat lambda (kind 10, finding the
 * node under a drop) uses them: the owner's manager keeps the nodes interested in the current drag;
 * a target node answers whether it takes a drag event; a drop event wraps the platform drag event.
 */
package draganddrop

import androidx.compose.ui.node.w0_2

open class DragAndDropTargetNode(private val accept: (Any?) -> Boolean = { true }) : w0_2 {
    fun accepts(event: Any?): Boolean = accept(event)
}

class DragAndDropManager {
    val interestedNodes: MutableSet<Any?> = LinkedHashSet()
}
