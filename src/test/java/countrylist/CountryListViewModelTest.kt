/*
 * Tests that CountryListViewModel, built on a CountryRepository, asks the CountryApi once for each
 * continent key and publishes one flat list of countries through its countries LiveData. The first
 * test uses an in-memory API that records every call, fails for one continent and repeats one
 * country across two continents. The second goes through Retrofit and Moshi to the local
 * RestApiStandIn server, which needs Countries.countryList set first so the codes in its JSON can
 * be read. Both tests observe the LiveData forever and idle the main looper, since that is where
 * the result is delivered.
 */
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
import app.country.Countries
import com.squareup.moshi.Moshi
import nl.quanoro.country_data.moshi.CountryAdapter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import standin.RestApiStandIn

/** Country picker (job 18): the countries that the API lists per continent, through CountryLambda. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryListViewModelTest {

    /**
     * Name and alpha2 are both the bare code, so the full names the first test expects differ from
     * this first argument.
     */
    private fun country(code: String) =
        Country(code, code, code + "X", nl.quanoro.country_data.model.Continent.EUROPE, 0)

    @Test
    fun listsEachCountryOnceByNameAndSkipsAFailingContinent() {
        // Records each continent key in call order, so the assertion below checks both that every
        // continent was asked and in which order.
        val asked = mutableListOf<String>()
        val api = object : CountryApi {
            override suspend fun getContinentCountries(continent: String): List<ContinentCountries> {
                asked += continent
                // EU and OC both list NL, to check that a country appears once; AS throws to check
                // that one failing continent does not lose the others; every other key returns
                // nothing.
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
        // observeForever needs no lifecycle owner, so the observer stays attached for the whole
        // test.
        viewModel.countries.observeForever { shown = it }
        // The test expects one idle of the main looper to finish the whole load, because this API
        // answers at once without network I/O.
        shadowOf(Looper.getMainLooper()).idle()

        // AS throws partway through, yet the keys after it are still asked.
        assertEquals(Continent.entries.map { it.key }, asked)
        // Four entries come in (NL, BE, AU, NL), the duplicate NL is dropped and the rest are
        // ordered by name, giving three.
        assertEquals(listOf("Australia", "Belgium", "Netherlands"), shown!!.map { it.countryName })
    }

    @Test
    fun listsTheCountriesTheRestStandInServes() {
        // CountryAdapter resolves codes against this global list, so NL, BE and AU must be in it
        // before any JSON is read.
        Countries.countryList = listOf(country("NL"), country("BE"), country("AU"))
        RestApiStandIn().use { server ->
            server.put("countries?continent=EU", """[{"continent":"EU","countries":[{"country":"NL","count":3},{"country":"BE","count":1}]}]""")
            server.put("countries?continent=OC", """[{"continent":"OC","countries":[{"country":"AU","count":5}]}]""")
            // The Moshi converter carries CountryAdapter, so each "country" code in the served
            // JSON becomes a Country.
            val api = Retrofit.Builder()
                .baseUrl(server.url())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(CountryAdapter()).build()))
                .build()
                .create(CountryApi::class.java)
            val viewModel = CountryListViewModel(CountryRepository(api))
            var shown: List<Country>? = null
            viewModel.countries.observeForever { shown = it }
            // The HTTP calls run off the main thread, so this loop idles the main looper every 20
            // ms until the LiveData emits, for at most 10 s; if time runs out, shown stays null
            // and the assertion below throws.
            val deadline = System.currentTimeMillis() + 10_000
            while (shown == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            // Continents the stand-in holds nothing for answer 404 and add no countries.
            assertEquals(listOf("AU", "BE", "NL"), shown!!.map { it.alpha2 })
            // Each continent is requested exactly once, including those the server answers with
            // 404.
            assertEquals(Continent.entries.size, server.requests.count { it.startsWith("GET countries?continent=") })
        }
    }
}
