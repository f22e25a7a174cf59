/*
 * Pairs a continent with its per-country counts for JSON binding.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContinentCountries(
    val continent: Continent,
    val countries: List<CountryCount>,
)
