/*
 * Hands out, on each call, either the race-finish dialog's argument bundle (kind 0, failing when
 * it is null) or the dialog fragment itself (any other kind).
 */
package ui.racefinish

import android.os.Bundle
import nu.veldezo.event_core.feature.race_finish.RaceFinishDialogFragment

internal class FragmentArgumentsProvider(
    private val fragment: RaceFinishDialogFragment,
    private val kind: Int,
    ) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val arguments: Bundle? = fragment.getArguments()
                return arguments ?: error("Fragment $fragment has null arguments")
            }

            else -> return fragment
        }
    }
}
