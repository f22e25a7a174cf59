/*
 * Navigation arguments for the forecast sheet, rebuilt from a Bundle by fromBundle. The class
 * loader is set before anything is read. "day" must be present and non-null, or
 * IllegalArgumentException is thrown. "isNow" is optional and is false when absent.
 */
package app.weather

import android.os.Bundle
import androidx.navigation.NavArgs

data class WeatherForecastBottomSheetArgs(
    val day: String,
    val isNow: Boolean,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeatherForecastBottomSheetArgs {
            bundle.setClassLoader(WeatherForecastBottomSheetArgs::class.java.classLoader)
            if (!bundle.containsKey("day")) {
                throw IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue")
            }
            return WeatherForecastBottomSheetArgs(
                day = bundle.getString("day") ?: throw IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value."),
                isNow = if (bundle.containsKey("isNow")) bundle.getBoolean("isNow") else false,
            )
        }
    }
}
