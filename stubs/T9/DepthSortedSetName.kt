/*
 * Stand-in name: Compose UI's depth-sorted set of layout nodes (internal there) under the short
 * name app.dispatch6.ActionHolder's relayout kinds use: b = the nodes in depth order, E = add one.
 */
package T9

class b_2(@JvmField val kind: Int) {
    @JvmField
    val b: androidx.compose.ui.node.x0_2 = androidx.compose.ui.node.x0_2(androidx.compose.ui.node.f_2.a)

    fun E(node: Any?) {
        b.add(node)
    }
}
