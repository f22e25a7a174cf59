/*
 * Turns chart axis values into labels for two kinds of chart, chosen by type. Type 0 reads a
 * race-replay graph option and a distance unit, and prints pace as a duration or speed as a
 * rounded integer. Any other type reads the weather option from the chart's extra store and prints
 * temperature, wind speed or humidity in the configured units.
 */
package app.replay

import android.support.v4.media.session.UnitConversions
import axis.ValueFormatter
import chart.MeasuringContext
import data.ExtraKey

import java.time.Duration

import kotlin.math.roundToInt

import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayLineGraphOptions
import nu.veldezo.event_core.feature.weather.WeatherForecastOption

import app.prefs.AppPreferences
import util.TimeFormat

/**
 * The meaning of what and unitDistance changes with type: graph option and distance unit, or
 * extra-store key and temperature unit.
 */
class ReplayValueFormatter(
    val what: Any,
    val unitDistance: Enum<*>,
    val type: Int,
) : ValueFormatter {

    override fun format(context: MeasuringContext, value: Double): CharSequence {
        return when (type) {
            0 -> {
                val option = what as RaceReplayLineGraphOptions
                val distanceUnit = unitDistance as UnitDistance

                when (option) {
                    RaceReplayLineGraphOptions.Pace -> {
                        // The value is scaled by the unit's pace factor and truncated to whole
                        // milliseconds before formatting.
                        TimeFormat.formatDuration(Duration.ofMillis((distanceUnit.paceFactor * value).toLong()), false, true, null, 20)
                    }

                    RaceReplayLineGraphOptions.Speed -> {
                        // Meters per second to kilometers per hour
                        (value * 3.6).roundToInt().toString()
                    }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val key = what as ExtraKey<WeatherForecastOption>
                val temperatureUnit = unitDistance as UnitTemperature

                // The option is looked up on each call, so one formatter follows whatever the
                // current model carries; a missing entry or any other option falls through to the
                // plain integer.
                when (context.model.extraStore[key]) {
                    WeatherForecastOption.TEMPERATURE -> {
                        val v = when (temperatureUnit) {
                            // Celsius values are truncated, not rounded, so 21.8 shows as 21.
                            UnitTemperature.CELSIUS -> value.toInt()
                            UnitTemperature.FAHRENHEIT -> UnitConversions.toFahrenheit(value).toInt()
                        }

                        "$v \u00BA"
                    }

                    WeatherForecastOption.WIND_SPEED -> {
                        when (AppPreferences.getSpeedUnit()) {
                            UnitSpeed.KILOMETERS_PER_HOUR -> {
                                value.toInt().toString()
                            }

                            // The value is taken as km/h and divided by the kilometres-per-mile
                            // factor, so 16.1 gives 10.
                            UnitSpeed.MILES_PER_HOUR -> {
                                (value / 1.60934).toInt().toString()
                            }
                        }
                    }

                    // Humidity arrives as a fraction, so 0.655 shows as 65%.
                    WeatherForecastOption.HUMIDITY -> {
                        "${(value * 100).toInt()}%"
                    }

                    else -> {
                        value.toInt().toString()
                    }
                }
            }
        }
    }
}
