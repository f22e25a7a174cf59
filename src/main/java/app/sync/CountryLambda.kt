/*
 * Fetches the countries of one continent by its key; nothing is cached.
 */
package app.sync

import nu.veldezo.event_core.data.model.Continent

class CountryLambda(private val repository: CountryRepository, private val continent: Continent) {
    suspend operator fun invoke() = repository.countryApi.getContinentCountries(continent.key)
}
