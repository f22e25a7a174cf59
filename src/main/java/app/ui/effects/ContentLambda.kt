/*
 * One mutable state is shared by three behaviors chosen by variant. Variants 0 and 2 call the
 * function held in the state as composable content, and variant 2 first emits a layout node so
 * that content becomes its child. Variant 1 overwrites the same state with a TransformOrigin. In
 * variants 0 and 2 the state must therefore hold a (Composer, Int) function when invoked, or the
 * cast fails.
 */
package app.ui.effects

import X0.o_2
import androidx.compose.material3.K
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntRect
import com.google.android.gms.internal.play_billing.v1_2
import v0.m_2
import kotlin.math.max
import kotlin.math.min

/**
 * Lambdas sharing one captured state: variants 0 and 2 invoke the composable held in [state]
 * (2 wraps it in a box node), variant 1 stores the transform origin computed from two bounds.
 */
class ContentLambda(
    val state: MutableState<Any?>,
    val variant: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                // When the masked change flags equal 2 and the composer reports skipping, the
                // stored content is not called and the group is skipped.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                (state.value as (Composer, Int) -> Unit)(composer, 0)
            }
            1 -> {
                val parentBounds = p1 as IntRect
                val menuBounds = p2 as IntRect
                // pivotX is where the midpoint of the horizontal overlap falls across the menu
                // width. It is 1 when the menu lies fully left of the parent, and 0 when it lies
                // fully right or has zero width. Example: parent 100..300 and menu 200..400
                // overlap on 200..300, the midpoint is (300+200)/2 = 250 in integer division, and
                // (250-200)/200 gives 0.25.
                val pivotX = if (menuBounds.left < parentBounds.right) {
                    if (menuBounds.right <= parentBounds.left) {
                        1.0f
                    } else if (menuBounds.width != 0) {
                        val intersectionStart = max(parentBounds.left, menuBounds.left)
                        ((min(parentBounds.right, menuBounds.right) + intersectionStart) / 2 - menuBounds.left).toFloat() / menuBounds.width
                    } else {
                        0.0f
                    }
                } else {
                    0.0f
                }
                // pivotY stays 1 for a menu whose bottom is at or above the parent top. It becomes
                // 0 for a menu starting at or below the parent bottom. Otherwise it is the overlap
                // midpoint over the menu height, or 0 when that height is 0.
                var pivotY = 1.0f
                if (menuBounds.top < parentBounds.bottom) {
                    if (menuBounds.bottom > parentBounds.top) {
                        pivotY = if (menuBounds.height != 0) {
                            val intersectionStart = max(parentBounds.top, menuBounds.top)
                            ((min(parentBounds.bottom, menuBounds.bottom) + intersectionStart) / 2 - menuBounds.top).toFloat() / menuBounds.height
                        } else {
                            0.0f
                        }
                    }
                } else {
                    pivotY = 0.0f
                }
                state.value = TransformOrigin(pivotX, pivotY)
            }
            else -> {
                val composer = p1 as Composer
                // This branch tests only the low two bits, unlike variant 0.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val modifier = Modifier.semantics(mergeDescendants = false, properties = K.d)
                val measurePolicy = m_2.d(Alignment.TopStart, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = o_2.c(composer, modifier)
                // Node start, updates, content and endNode must stay in this order: the content is
                // called before endNode, so whatever it emits is attached as a child of this node.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(ComposeUiNode.Constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                // The key hash is written only when the node is new or the remembered value
                // differs from the current hash.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    v1_2.w(compositeKeyHash, composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                (state.value as (Composer, Int) -> Unit)(composer, 0)
                composer.endNode()
            }
        }
    }
}
