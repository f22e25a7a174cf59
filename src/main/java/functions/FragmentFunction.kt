package functions

import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.global.Feature

/** Screen callbacks by [kind]; 13: the features settings list shows the features it is given. */
class FragmentFunction(val kind: Int, val fragment: Any) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            else -> (fragment as SettingsFeaturesFragment).adapter.submitList(value as List<Feature>)
        }
        return Unit
    }
}
