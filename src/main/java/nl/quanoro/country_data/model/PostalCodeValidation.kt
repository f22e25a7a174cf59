/*
 * Pairs a country with an optional postal code regex, which is null when the JSON omits it.
 */
package nl.quanoro.country_data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostalCodeValidation(
        val country: String,
        val regex: String? = null
)
