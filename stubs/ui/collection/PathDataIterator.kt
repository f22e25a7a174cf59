// Stand-in: the iterator over a ui.shape.PathData group's children (its points list), as PathData.iterator() returns it.
package ui.collection

import ui.shape.PathData

class PathDataIterator(data: PathData) : Iterator<Any?> {
    private val children = data.points.iterator()

    override fun hasNext(): Boolean = children.hasNext()

    override fun next(): Any? = children.next()
}
