package app.sync

import app.api.ArticleApi
import app.database.ArticleDao

/**
 * Holds the article api and dao; no operations are declared here.
 */
class ArticleRepository(
    private val articleApi: ArticleApi,
    private val articleDao: ArticleDao,
)
