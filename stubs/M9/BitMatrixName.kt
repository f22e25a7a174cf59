/*
 * Stand-in name: zxing's BitMatrix (zxing core is served, but app.dispatch6.ActionHolder's QR
 * detector kind reads it by its minified members) under the short name it uses: a = width,
 * b = height, b(x, y) = whether the module at x, y is set; set(x, y) / c = the matrix from zxing's.
 */
package M9

class b_2(@JvmField val a: Int, @JvmField val b: Int) {
    private val bits = java.util.BitSet(a * b)

    fun b(x: Int, y: Int): Boolean = bits.get(y * a + x)

    fun set(x: Int, y: Int) {
        bits.set(y * a + x)
    }

    companion object {
        @JvmStatic
        fun c(matrix: com.google.zxing.common.BitMatrix): b_2 {
            val copy = b_2(matrix.width, matrix.height)
            for (y in 0 until matrix.height) for (x in 0 until matrix.width) if (matrix.get(x, y)) copy.set(x, y)
            return copy
        }
    }
}
