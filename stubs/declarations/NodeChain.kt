/*
 * Stand-in for kotlin-reflect's PackageFragmentDescriptor view that app/util3/ListUtils.kt casts a
 * package fragment to: its fqName (a FqName whose a is the FqNameUnsafe: a the dotted name,
 * c() isRoot).
 */
package declarations

interface NodeChain {
    val fqName: FqName

    class FqName(
        @JvmField val a: Unsafe,
    ) {
        constructor(name: String) : this(Unsafe(name))
    }

    class Unsafe(
        @JvmField val a: String,
    ) {
        fun c(): Boolean = a.isEmpty()
    }
}
