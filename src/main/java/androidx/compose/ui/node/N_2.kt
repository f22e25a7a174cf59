package androidx.compose.ui.node

import androidx.compose.ui.layout.Q_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import android.view.View

class N_2 constructor(
    @JvmField val a: O_2,
    @JvmField val b: m0_2,
    @JvmField val c: Long
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any {
        val chain = a.f
        // Placement scope of the parent coordinator, falling back to the owner's.
        val placementScope: Q_2? =
            if (f_2.s(chain.a) || chain.c)
                chain.a().n?.i
            else {
                val placeable = chain.a().n
                if (placeable != null) {
                    placeable.H0()?.i
                } else {
                    null
                }
            }
        // Casting b to View happens only when no scope was found, and throws if b is not one.
        val placeableScope = ((placementScope ?: (b as View).placementScope))
        // The !! requires the coordinator to be present; placement is not attempted without it.
        val nodeCoordinator = (chain.a().H0())!!
        // The coordinator is placed at position c within the chosen scope.
        Q_2.e(placeableScope, nodeCoordinator, c)
        return Unit
    }
}
