/*
 * Maps an integer to the OnboardingPart with a matching value and back; unmatched integers become
 * OnboardingPart.None, and null stays null both ways.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import nu.veldezo.event_core.data.model.OnboardingPart

class OnboardingPartAdapter {
    @FromJson
    fun fromJson(value: Int?): OnboardingPart? =
        value?.let { OnboardingPart.values().firstOrNull { it.value == value } ?: OnboardingPart.None }

    @ToJson
    fun toJson(value: OnboardingPart?): Int? =
        value?.value
}
