package nl.quanoro.country_data

import app.country.Countries
import country.Country

/**
 * The country data the app reads: every known country and the lookup by ISO code.
 */
object World {
    /** The country with this alpha-2 or alpha-3 code, or the "World" entry when none matches. */
    @JvmStatic
    fun getCountryFrom(code: String): Country = Countries.findCountry(code)

    @JvmStatic
    fun getAllCountries(): List<Country> = Countries.countryList
}
