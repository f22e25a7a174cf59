/*
 * Turns a tap at an adapter position into a SettingsButtonAction for adapter.onButtonClick. Kind 0
 * always sends IMAGE, kind 1 reads the ButtonItem at that position, and any other kind reads the
 * ValueButton there.
 */
package app.settings

import nu.veldezo.event_core.data.model.SettingsButtonAction
import app.display.ButtonItem
import app.display.ValueButton

// kind: 0 image row, 1 button row, otherwise value button row
internal class SettingsButtonClickHandler(
    private val adapter: SettingsAdapter,
    private val kind: Int,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        when (kind) {
            0 -> adapter.onButtonClick.invoke(SettingsButtonAction.IMAGE)
            1 -> adapter.onButtonClick.invoke((adapter.getItem(position) as ButtonItem).action)
            else -> adapter.onButtonClick.invoke((adapter.getItem(position) as ValueButton).action)
        }
    }
}
