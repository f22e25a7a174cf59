package country

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.sync.CountryLambda
import app.sync.CountryRepository
import nu.veldezo.event_core.data.model.Continent

/**
 * Country picker (the country list screen imports it as countrylist.CountryListViewModel): every
 * country the API lists, over all continents, once each, by display name.
 */
class CountryViewModel(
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
