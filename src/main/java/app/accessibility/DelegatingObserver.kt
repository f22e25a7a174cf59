package app.accessibility

import androidx.compose.ui.node.t0_2

import modifier.NodeBase

/**
 * A [t0_2] node that hands its semantics receiver to [delegate].
 */
class DelegatingObserver(
	val delegate: (SemanticsConfig) -> Unit
) : NodeBase(), t0_2 {
	/**
	 * Each call passes the receiver unchanged to delegate.
	 */
	override fun A(receiver: SemanticsConfig) {
		delegate(receiver)
	}
}
