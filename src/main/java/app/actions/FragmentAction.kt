package app.actions

import androidx.fragment.app.DialogFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment

/**
 * Closing actions of composed screens, by [kind]: 11 leaves the Plus subscribe screen (its close
 * callback); 6 loads the weather forecast sheet's forecast again (its footer's Retry); the others
 * (9: the weather alert sheet) dismiss the bottom sheet [fragment].
 */
class FragmentAction(val kind: Int, val fragment: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            11 -> (fragment as TracxPlusSubscribeFragment).navController.value.popBackStack()
            6 -> (fragment as WeatherForecastBottomSheet).viewModel.reload()
            else -> (fragment as DialogFragment).dismiss()
        }
    }
}
