package app.actions

import androidx.fragment.app.DialogFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment

/**
 * Closing actions of composed screens, by [kind]: 11 leaves the Plus subscribe screen (its close
 * callback); the others (6: the weather forecast sheet, 9: the weather alert sheet) dismiss the
 * bottom sheet [fragment].
 */
class FragmentAction(val kind: Int, val fragment: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (fragment as TracxPlusSubscribeFragment).navController.value.popBackStack()
            else -> (fragment as DialogFragment).dismiss()
        }
    }
}
