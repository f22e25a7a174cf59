package countrylist

import android.app.Application
import android.os.Looper
import app.api.CountryApi
import app.sync.CountryRepository
import country.Country
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.ContinentCountries
import nu.veldezo.event_core.data.model.CountryCount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Country picker (job 18): the countries that the API lists per continent, through CountryLambda. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryListViewModelTest {

    private fun country(code: String) =
        Country(code, code, code + "X", nl.quanoro.country_data.model.Continent.EUROPE, 0)

    @Test
    fun listsEachCountryOnceByNameAndSkipsAFailingContinent() {
        val asked = mutableListOf<String>()
        val api = object : CountryApi {
            override suspend fun getContinentCountries(continent: String): List<ContinentCountries> {
                asked += continent
                return when (continent) {
                    "EU" -> listOf(ContinentCountries(Continent.EUROPE, listOf(CountryCount(country("NL"), 3), CountryCount(country("BE"), 1))))
                    "AS" -> throw IllegalStateException("server error")
                    "OC" -> listOf(ContinentCountries(Continent.OCEANIA, listOf(CountryCount(country("AU"), 5), CountryCount(country("NL"), 1))))
                    else -> emptyList()
                }
            }
        }
        val viewModel = CountryListViewModel(CountryRepository(api))
        var shown: List<Country>? = null
        viewModel.countries.observeForever { shown = it }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Continent.entries.map { it.key }, asked)
        assertEquals(listOf("Australia", "Belgium", "Netherlands"), shown!!.map { it.countryName })
    }
}
