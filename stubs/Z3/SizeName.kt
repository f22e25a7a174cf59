/* Stand-in name: Coil 3's Size (Coil 3 is not served) under the short name app.dispatch6.ActionHolder's image request kind takes: a width and a height in pixels. */
package Z3

data class f_2(@JvmField val width: Int, @JvmField val height: Int)
