package fragmenthandlers

import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment

/**
 * Screen callbacks by [kind]; 3: the appearance settings screen shows the chosen appearance by
 * its name in its appearance field.
 */
class FragmentHandler(val kind: Int, val fragment: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> {
                val screen = fragment as SettingsAppearanceFragment
                val appearance = value as AppAppearance
                screen.binding.actionButton.setText(screen.getString(appearance.nameRes))
            }
        }
        return Unit
    }
}
