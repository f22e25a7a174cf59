package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.Article

/** The articles read on the device (table `article`). Room's implementation is written by hand: ArticleDao_Impl. */
@Dao
interface ArticleDao {
    @Query("SELECT * FROM article WHERE id = :id")
    fun observeById(id: Long): LiveData<Article?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(article: Article)
}
