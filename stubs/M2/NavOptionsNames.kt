/*
 * Stand-ins: the navigation library's pieces under the short names that
 * app/close/misc/DispatchLambda (kind 12) uses: N_2 = a NavOptions builder
 * (a = its animations b/c, d = the popUpTo destination id, e = popUpTo inclusive), c_2.f = a
 * destination's parent.
 */
package M2

import androidx.navigation.NavDestination

class N_2 {
    @JvmField val a: Animations = Animations()
    @JvmField var d: Int = -1
    @JvmField var e: Boolean = false

    class Animations {
        @JvmField var b: Int = -1
        @JvmField var c: Int = -1
    }
}

object c_2 {
    @JvmField
    val f: (Any?) -> Any? = { (it as NavDestination).parent }
}
