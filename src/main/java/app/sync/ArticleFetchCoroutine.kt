/*
 * Fetches one article for the current event from the API and stores it locally before returning
 * it.
 */
package app.sync

import app.config.ThemeColors
import nu.veldezo.event_core.data.model.Article

class ArticleFetchCoroutine(
    private val repository: ArticleRepository,
    private val id: Long,
) {

    suspend fun invokeSuspend(): Article {
        val article = repository.articleApi.getArticle(id, ThemeColors.eventId())
        repository.articleDao.insert(article)
        return article
    }
}
