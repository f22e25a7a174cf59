package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.display.FavouriteEventsCache

/**
 * The cached favourite events (table `favourite_events_cache`, read as a single row). Room's
 * implementation is written by hand: FavouriteDao_Impl.
 */
@Dao
interface FavouriteDao {
    @Query("SELECT * FROM favourite_events_cache LIMIT 1")
    suspend fun loadFavouriteEventsCache(): FavouriteEventsCache?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: FavouriteEventsCache)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun replaceFavourites(cache: FavouriteEventsCache)
}
