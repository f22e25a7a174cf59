package app.sync

import app.api.SponsorApi
import app.api.safeApiCall
import dao.SponsorDao as WeatherDao
import network.Resource
import nu.veldezo.event_core.data.model.SponsorCategory

/**
 * Holds the sponsor API and the category store used by the category refresh.
 */
class SponsorRepository(
    val sponsorApi: SponsorApi,
    val sponsorCategoryDao: WeatherDao
) {
    /** Loads the event's sponsor categories and stores them in place of the ones held. */
    suspend fun refreshCategories(): Resource<List<SponsorCategory>> =
        safeApiCall(SponsorCategoriesRefreshContinuation(this))
}
