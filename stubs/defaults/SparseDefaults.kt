// Stand-in for a library-internal defaults object stored beside a SparseIntArray by
// app/shared/ParamsHolder(15).
package defaults

class SparseDefaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = SparseDefaults()
    }
}
