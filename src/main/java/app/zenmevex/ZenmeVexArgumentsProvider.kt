/*
 * A lambda over the sheet fragment. Index 0 returns its arguments, or throws IllegalStateException
 * when they are null. Any other index returns the fragment itself.
 */
package app.zenmevex

import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment

class ZenmeVexArgumentsProvider(
    private val fragment: ZenmeVexBottomSheetFragment,
    private val index: Int
) :
    () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> {
            fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }

        else -> {
            fragment
        }
    }
}
