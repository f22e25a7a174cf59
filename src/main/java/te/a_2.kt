/*
 * Two predicates over the descriptor reached through a W_2's J().a(), shared through the companion
 * as b (kind 0) and c (kind 1).
 */
package te

import Dd.Q_2
import Dd.S_2
import kotlin.reflect.jvm.internal.impl.types.W_2

public class a_2(@JvmField public val a: Int) : (Any?) -> Any? {
    /**
     * Kind 0 needs an S_2 whose l_3() is a Q_2, and kind 1 accepts any Q_2 or S_2, so every kind 0
     * match also passes kind 1.
     */
    override fun invoke(p1: Any?): Boolean =
        when (a) {
            0 -> {
                val descriptor = (p1 as W_2).J().a()
                descriptor is S_2 && descriptor.l_3() is Q_2
            }
            else -> {
                val descriptor = (p1 as W_2).J().a()
                descriptor is Q_2 || descriptor is S_2
            }
        }

    companion object {

        @JvmField
        val b: a_2 = a_2(0)

        @JvmField
        val c: a_2 = a_2(1)
    }
}
