/* Stand-in name: Guava's Ints.asList view (served guava, but its class is private) under the short name androidx.camera.camera2.internal.X_2 builds: the ints of [array] from [start] to [end] as a List. */
package com.google.common.primitives

class a_2(private val start: Int, private val end: Int, private val array: IntArray) : java.util.AbstractList<Int>() {
    override val size: Int get() = end - start

    override fun get(index: Int): Int = array[start + index]
}
