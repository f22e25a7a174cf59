package app.widgets

import androidx.compose.runtime.Composer
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions

/**
 * Composable body (compiled form: the composer and the changed flags) of a dropdown's label;
 * [kind] 2 shows the replay graph's chosen [option].
 */
class SelectedOptionLabel(val kind: Int, val option: Any?) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = (option as? RaceReplayLineGraphOptions)?.let { app.core.SqlPlaceholders.text(composer, it.stringRes) } ?: ""
        SelectedOptionLabelBridge.label(text, composer)
    }
}
