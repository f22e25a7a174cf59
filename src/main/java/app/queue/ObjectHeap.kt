/*
 * Keeps HeapNode objects in a binary min-heap backed by an array and ordered by the nodes' own
 * comparison. Each node records its holder and its slot index. Swap keeps that index in step with
 * the slot, so removeAt can take any position. The element count is a volatile field accessed only
 * through SIZE.
 */
package app.queue

import app.coroutine.HeapHolder
import app.coroutine.HeapNode
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

open class ObjectHeap {

    companion object{

        @JvmField
        val SIZE = AtomicIntegerFieldUpdater.newUpdater(ObjectHeap::class.java, "_size\$volatile")

    }

    // Element count, read and written only through SIZE.
    @Volatile
    private var `_size$volatile`: Int = 0

    @JvmField
    var items: Array<HeapNode?>? = null

    /**
     * The cast requires the runtime object to also be a HeapHolder. Storage starts at 4 slots and
     * doubles when full, so a fifth add grows it to 8.
     */
    fun add(node: HeapNode) {
        node.holder = this as HeapHolder
        var elements = items
        if (elements == null) {
            elements = arrayOfNulls<HeapNode?>(4).also { items = it }
        } else if (SIZE.get(this) >= elements.size) {
            elements = elements.copyOf(SIZE.get(this) * 2).also { items = it }
        }
        val index = SIZE.get(this)
        SIZE.set(this, index + 1)
        elements[index] = node
        node.index = index
        siftUp(index)
    }

    /**
     * Moves the last element into slot i, sifts it up or down, then detaches the node left in the
     * vacated last slot. With 5 nodes, removeAt(1) cuts the count to 4, swaps slots 1 and 4, and
     * returns the original slot-1 node with index -1.
     */
    fun removeAt(i: Int): HeapNode {
        val a = items!!
        SIZE.set(this, SIZE.get(this) - 1)

        var idx = i
        while (idx < SIZE.get(this)) {
            swap(idx, SIZE.get(this))
            // Sift up
            val parent = (idx - 1) / 2
            if (idx > 0 && a[idx]!! < a[parent]!!) {
                swap(idx, parent)
                siftUp(parent)
                break
            }
            // Sift down
            while (true) {
                var child = 2 * idx
                val left = child + 1
                if (left >= SIZE.get(this)) break
                val elements = items!!
                // Child is now the right child, 2*idx+2. The left child is chosen on ties or when
                // the right one is missing.
                child += 2
                if (child < SIZE.get(this)) {
                    if (elements[child]!! >= elements[left]!!) {
                        child = left
                    }
                } else {
                    child = left
                }

                if (elements[idx]!! <= elements[child]!!) break
                swap(idx, child)
                idx = child
            }
            break
        }
        // Removal
        val removed = a[SIZE.get(this)]!!
        removed.holder = null // Mark as removed
        removed.index = -1
        a[SIZE.get(this)] = null
        return removed
    }

    fun siftUp(i: Int) {
        var idx = i
        val a = items
        while (idx > 0) {
            val parent = (idx - 1) / 2
            if (a!![parent]!! <= a[idx]!!) break
            swap(idx, parent)
            idx = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val a = items!!
        val first = a[j]!!
        val second = a[i]!!
        a[i] = first
        a[j] = second
        first.index = i
        second.index = j
    }

}
