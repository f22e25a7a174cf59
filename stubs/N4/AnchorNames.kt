/*
 * Stand-ins: a registry of laid-out targets as app/close/misc/DispatchLambda (kind 14) records
 * them: c_2 = the registry (a = entries by key), v_2 = a target, d_2 = an entry (a = the target's
 * layout coordinates, b = the target).
 */
package N4

import androidx.compose.ui.layout.LayoutCoordinates

class c_2 {
    @JvmField
    val a: HashMap<Int, Any?> = HashMap()
}

open class v_2

class d_2(@JvmField val a: LayoutCoordinates, @JvmField val b: v_2)
