/*
 * Iterates over one of several kinds of source, picked by an integer. Kind 0 is an ElementStack; 1
 * is an AbstractList; 2 to 5 are byte, int, long and short arrays yielding unsigned values; 6 is
 * an object array; 7 is an IndexedStore; any other kind is a ViewGroup's children. hasNext and
 * next switch on the same kind and share position as the cursor. Only the ViewGroup kind supports
 * remove.
 */
package app.serial

import android.view.ViewGroup
import java.util.NoSuchElementException
import serialization.ElementStack
import store.IndexedStore

public open class MultiTypeIterator : MutableIterator<Any?> {

    val kind: Int
    var position: Int
    val source: Any

    constructor(kind: Int, source: Any) {
        this.kind = kind
        this.source = source
        position = 0
    }

    constructor(array: Array<Any>) : this(6, array)

    /**
     * For a stack, position starts at its size and counts down to zero.
     */
    constructor(stack: ElementStack) : this(0, stack) {
        position = stack.size
    }

    final override fun hasNext(): Boolean {
        return when (kind) {
            0 -> position > 0
            1 -> position < (source as AbstractList<*>).size
            2 -> position < (source as ByteArray).size
            3 -> position < (source as IntArray).size
            4 -> position < (source as LongArray).size
            5 -> position < (source as ShortArray).size
            6 -> position < (source as Array<*>).size
            7 -> position < (source as IndexedStore).size()
            else -> position < (source as ViewGroup).childCount
        }
    }

    final override fun next(): Any? {
        when (kind) {
            // size - position turns the countdown into ascending indexes: for size 3, positions 3,
            // 2 and 1 read elements 0, 1 and 2.
            0 -> return (source as ElementStack).elements[(source as ElementStack).size - position--]
            1 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                return (source as AbstractList<*>)[position++]
            }
            2 -> {
                if (position >= (source as ByteArray).size) {
                    throw NoSuchElementException(position.toString())
                }
                // Signed values are reinterpreted; for example, byte -1 returns 255u.
                return (source as ByteArray)[position++].toUByte()
            }
            3 -> {
                if (position >= (source as IntArray).size) {
                    throw NoSuchElementException(position.toString())
                }
                return (source as IntArray)[position++].toUInt()
            }
            4 -> {
                if (position >= (source as LongArray).size) {
                    throw NoSuchElementException(position.toString())
                }
                return (source as LongArray)[position++].toULong()
            }
            5 -> {
                if (position >= (source as ShortArray).size) {
                    throw NoSuchElementException(position.toString())
                }
                return (source as ShortArray)[position++].toUShort()
            }
            6 -> try {
                return (source as Array<*>)[position++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // The failed increment is undone, so position stays at the array size.
                --position
                throw NoSuchElementException(e.message)
            }
            7 -> return (source as IndexedStore).valueAt(position++)
            else -> return (source as ViewGroup).getChildAt(position++) ?: throw IndexOutOfBoundsException()
        }
    }

    /**
     * The ViewGroup kind removes the child last returned and steps position back so the next child
     * is not skipped. Example: with children [A, B, C], after next returns A, remove drops A and
     * the next call returns B.
     */
    final override fun remove() {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
            else -> (source as ViewGroup).removeViewAt(--position)
        }
    }
}
