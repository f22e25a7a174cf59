package countrylist

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.sync.CountryLambda
import app.sync.CountryRepository
import country.Country
import nu.veldezo.event_core.data.model.Continent

/**
 * Country picker: every country the API lists, over all continents, once each, by display name.
 */
class CountryListViewModel(
    private val countryRepository: CountryRepository,
) : ViewModel() {

    val countries: LiveData<List<Country>> = liveData {
        val found = Continent.entries.flatMap { continent ->
            // A continent whose request fails contributes no countries; the others still show.
            runCatching { CountryLambda(countryRepository, continent)() }.getOrDefault(emptyList())
        }
        emit(
            found.flatMap { it.countries }
                .map { it.country }
                .distinctBy { it.alpha2 }
                .sortedBy { it.countryName }
        )
    }
}
