package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import nu.veldezo.event_core.data.model.ContactInfo

/** The organiser's contact details of each event (table `contact_info`, keyed by the event's id). Room's implementation is written by hand: ContactInfoDao_Impl. */
@Dao
interface ContactInfoDao {
    @Query("SELECT * FROM contact_info WHERE id = :eventId")
    fun observeForEvent(eventId: Long): LiveData<ContactInfo?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(contactInfo: ContactInfo)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(contactInfo: ContactInfo)
}
