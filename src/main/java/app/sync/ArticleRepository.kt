package app.sync

import app.api.ArticleApi
import dao.ArticleDao

/**
 * Holds the article api and dao.
 */
class ArticleRepository(
    val articleApi: ArticleApi,
    val articleDao: ArticleDao,
) {
    // What the article screen calls (ArticleFetchCoroutine reads the api and dao above)
    /** The stored article [id]; it changes when a fetch stores a newer one. */
    fun getArticle(id: Long) = articleDao.observeById(id)

    /** Fetches article [id] of the current event and stores it. */
    suspend fun fetch(id: Long) = ArticleFetchCoroutine(this, id).invokeSuspend()
}
