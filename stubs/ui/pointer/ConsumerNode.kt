/* Compose UI's modifier-local consumer node (served) under the name androidx.compose.ui.node.M_2 (kind 27) reads a modifier local through. */
package ui.pointer

typealias ConsumerNode = androidx.compose.ui.modifier.ModifierLocalModifierNode
