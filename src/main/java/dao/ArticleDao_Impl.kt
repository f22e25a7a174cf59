package dao

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import dao.JsonRow.Kind.BOOLEAN
import dao.JsonRow.Kind.INTEGER
import dao.JsonRow.Kind.TEXT
import nu.veldezo.event_core.data.model.Article

/**
 * Room's implementation of [ArticleDao], written by hand as the annotation processor would
 * generate it (no processor runs in this build), on the served Room 2.6 runtime.
 */
class ArticleDao_Impl(private val __db: RoomDatabase) : ArticleDao {

    private val __row = JsonRow(
        Article::class.java,
        listOf(
            "id" to INTEGER, "type" to TEXT, "image_url" to TEXT, "title" to TEXT, "subtitle" to TEXT, "contents" to TEXT,
            "btn_text" to TEXT, "btn_url" to TEXT, "published_from" to TEXT, "featured" to BOOLEAN, "sponsored" to BOOLEAN,
        ),
    )

    private val __insertionAdapterOfArticle = RoomCalls.replaceAdapter(__db, "article", __row)

    override fun observeById(id: Long): LiveData<Article?> =
        RoomCalls.liveData(__db, arrayOf("article"), "SELECT * FROM article WHERE id = ?", id) {
            if (it.moveToFirst()) __row.read(it) else null
        }

    override suspend fun insert(article: Article) = RoomCalls.write(__db) { __insertionAdapterOfArticle.insert(article) }
}
