package nl.quanoro.country_data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import country.Country
import nl.quanoro.country_data.World

/** Moshi adapter: a country travels as its ISO alpha-2 code; an unknown code reads as null. */
class CountryAdapter {

    @ToJson
    fun toJson(country: Country?): String? = country?.alpha2

    @FromJson
    fun fromJson(code: String?): Country? {
        if (code.isNullOrEmpty()) return null
        return World.getAllCountries().firstOrNull { it.alpha2.equals(code, ignoreCase = true) }
    }
}
