/* Stand-in name: a modifier local of Compose UI's layout code (internal) under the short name androidx.compose.ui.node.M_2 (kind 27) reads: P_2.a (no value unless a node provides one). */
package androidx.compose.ui.layout

import androidx.compose.ui.modifier.ProvidableModifierLocal
import androidx.compose.ui.modifier.modifierLocalOf

object P_2 {
    @JvmField
    val a: ProvidableModifierLocal<Any?> = modifierLocalOf { null }
}
