package app.chat.dao

import android.app.Application
import androidx.room.Room
import app.model.AppUser
import com.garnoro.close.persistence.CloseDatabase
import com.garnoro.close.persistence.CloseDatabase_Impl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app user the chat database stores comes back with the values it was saved with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUserDaoTest {

    @Test
    fun aSavedAppUserKeepsBothItsPhoneCountryCodeAndItsPhoneNumber() {
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CloseDatabase::class.java)
            .allowMainThreadQueries().build() as CloseDatabase_Impl
        val dao = AppUserDao(database)

        // avatarUrl is the field that holds the phone number (the phoneNumber column)
        dao.upsert(AppUser(0).apply { phoneNumberCountryCode = "46"; avatarUrl = "701234567" })
        val stored = dao.appUser

        assertEquals("46", stored?.phoneNumberCountryCode)
        assertEquals("701234567", stored?.avatarUrl)
        database.close()
    }
}
