/*
 * Pairs a country with its currency name, code and symbol; the symbol's default applies when the
 * JSON omits it.
 */
package nl.quanoro.country_data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Currency(
    val country: String,
    val name: String,
    val code: String,
    val symbol: String = ""
)
