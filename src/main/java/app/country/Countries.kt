/*
 * Resolves a country from an alpha-2 or alpha-3 code against lateinit collections that must be
 * assigned before any lookup, returning the shared WORLD entry when nothing matches.
 */
package app.country

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import country.Country
import nl.quanoro.country_data.exception.CountryDataException
import nl.quanoro.country_data.model.Continent
import nl.quanoro.country_data.model.Currency

object Countries {
    @JvmField
    val WORLD: Country = Country("World", "xx", "xxx", Continent.UNIVERSE, R.drawable.flag_globe)

    lateinit var countryList: List<Country>
    lateinit var countryMap: Map<String, Currency>

    fun findCountry(code: String): Country {
        if (!::countryMap.isInitialized || !::countryList.isInitialized) {
            throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")
        }
        // The comparison ignores case and the first match wins, so "nl" finds an entry stored as
        // "NL"; the isInitialized check above stops an UninitializedPropertyAccessException here.
        return countryList.firstOrNull {
            it.alpha2.equals(code, true) || it.alpha3.equals(code, true)
        } ?: WORLD
    }
    /** The country of an alpha-2 or alpha-3 [code] (findCountry; "xx" and unknown codes give WORLD). */
    fun fromCode(code: String): Country = findCountry(code)
}
