package app.sync

import app.api.SponsorApi
import dao.SponsorDao as WeatherDao

/**
 * Holds the sponsor API and the category store used by the category refresh.
 */
class SponsorRepository(
    val sponsorApi: SponsorApi,
    val sponsorCategoryDao: WeatherDao
)
