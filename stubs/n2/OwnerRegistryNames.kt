/*
 * Stand-in names: a lifecycle-bound registry under the short (minified) names
 * callbacks/LifecycleEventHandler.kt uses: r_2 = the registry of owners (b(owner) removes one),
 * s_2 = an owner registered in it.
 */
package n2

interface s_2

open class r_2 {
    private val owners = LinkedHashSet<s_2>()

    fun a(owner: s_2) {
        owners.add(owner)
    }

    fun b(owner: s_2) {
        owners.remove(owner)
    }
}
