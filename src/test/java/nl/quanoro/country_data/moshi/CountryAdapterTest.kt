/*
 * Checks CountryAdapter against a one-entry Countries.countryList: a code reads as the matching
 * Country and a country writes as its alpha2 code.
 */
package nl.quanoro.country_data.moshi

import android.app.Application
import app.country.Countries
import country.Country
import nl.quanoro.country_data.model.Continent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryAdapterTest {

    /**
     * Any continent does here; the adapter only matches on the codes.
     */
    private val netherlands = Country("Netherlands", "NL", "NLD", Continent.values().first(), 0)

    @Test
    fun codesReadAsCountriesAndUnknownCodesAsNull() {
        // The country list is global and shared across tests, so this test sets its own.
        Countries.countryList = listOf(netherlands)
        val adapter = CountryAdapter()

        // The lower-case "nl" still finds the entry stored as "NL".
        assertEquals(netherlands, adapter.fromJson("nl"))
        // An unknown code is no country (not the "World" entry the lookup by code falls back to).
        assertNull(adapter.fromJson("zz"))
        assertNull(adapter.fromJson(""))
        // Writing gives the upper-case alpha2 code.
        assertEquals("NL", adapter.toJson(netherlands))
    }
}
