/*
 * Stand-in name: Compose runtime's MutableVector (served, but its constructor is internal) under the
 * short name the layout-node walks use: a = the backing array (content), c = the size; b = add,
 * removeLast = take the last item off.
 */
package M0

class e_2(initial: Array<out Any?>) {
    @JvmField
    var a: Array<Any?> = arrayOfNulls(maxOf(initial.size, 1))

    @JvmField
    var c: Int = 0

    val content: Array<Any?> get() = a

    val size: Int get() = c

    fun b(item: Any?): Boolean {
        if (c == a.size) a = a.copyOf(a.size * 2)
        a[c++] = item
        return true
    }

    fun removeLast(): Any? {
        val item = a[--c]
        a[c] = null
        return item
    }

    fun asList(): List<Any?> = a.copyOf(c).asList()
}
