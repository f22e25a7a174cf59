/*
 * Fetches sponsor categories with ThemeColors.now(), passes their ids to deleteAllExcept, then
 * inserts the fetched categories and returns them, so the deletion step always runs before
 * insertion.
 */
package app.sync

import theme.ThemeColors
import nu.veldezo.event_core.data.model.SponsorCategory

class SponsorCategoriesRefreshContinuation(
    private val repository: SponsorRepository
) : suspend () -> List<SponsorCategory> {

    override suspend fun invoke(): List<SponsorCategory> {
        val categories = repository.sponsorApi.getSponsorCategories(ThemeColors.now())
        repository.sponsorCategoryDao.deleteAllExcept(categories.map { it.id })
        repository.sponsorCategoryDao.insertAll(categories)
        return categories
    }
}
