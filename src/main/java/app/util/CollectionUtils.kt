package app.util

import nu.veldezo.event_core.data.model.WeatherCondition

object CollectionUtils {

    /** The weather service's condition code (an enum already, or its name as text) as a condition. */
    fun parseConditionCodeToEnum(conditionCode: WeatherCondition): WeatherCondition = conditionCode

    /** "MostlyClear" and "MOSTLY_CLEAR" both give MOSTLY_CLEAR; an unknown code throws. */
    fun parseConditionCodeToEnum(conditionCode: String): WeatherCondition =
        WeatherCondition.valueOf(
            if (conditionCode.contains('_') || conditionCode.all { !it.isLowerCase() }) conditionCode.uppercase()
            else conditionCode.replace(Regex("(?<=[a-z])(?=[A-Z])"), "_").uppercase()
        )
}
