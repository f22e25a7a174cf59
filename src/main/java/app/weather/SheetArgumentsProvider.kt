/*
 * Supplier over a bottom sheet: kind 0 returns the sheet's arguments and throws
 * IllegalStateException when they are null, while any other kind returns the sheet itself.
 */
package app.weather

import kotlin.jvm.functions.Function0
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet

class SheetArgumentsProvider(private val sheet: WeatherForecastBottomSheet, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any = when (kind) {
        0 -> sheet.arguments ?: throw IllegalStateException("Fragment $sheet has null arguments")
        else -> sheet
    }
}
