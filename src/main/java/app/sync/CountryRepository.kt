/*
 * Only holds the country api that CountryLambda calls directly.
 */
package app.sync

import app.api.CountryApi

class CountryRepository(
    val countryApi: CountryApi,
)
