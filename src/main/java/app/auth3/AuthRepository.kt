package app.auth3

import app.analytics.Analytics
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.config.ConfigBridge
import app.database.UserDao
import nu.veldezo.sportid.data.model.User

class AuthRepository(
    val configBridge: ConfigBridge,
    val authService: UserAuthApi,
    val locationService: LocationImageApi,
    val userDao: UserDao,
    val analytics: Analytics,
) {

    // Tags analytics with the user's id, then stores the user locally
    suspend fun saveUser(user: User) {
        // The analytics id is set before the database insert, so the user is tagged even when the
        // insert fails.
        analytics.setUserId(user.id.toString())
        userDao.insertUser(user)
    }

}
