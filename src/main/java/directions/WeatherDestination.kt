package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The "weather forecast" app shortcut: opens the forecast sheet for the current moment; [day] is
 * the time the shortcut was used.
 */
data class WeatherDestination(val day: String) : NavDirections {

    override val actionId: Int
        get() = R.id.action_global_weatherForecastBottomSheet

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("day", day)
            putBoolean("isNow", true)
        }
}
