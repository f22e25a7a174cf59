package app.database

import nu.veldezo.sportid.data.model.User

/**
 * Keeps the signed-in SportID user. Held in memory: the user is read back from the service after
 * every sign-in.
 */
open class UserDao {
    @Volatile
    var user: User? = null
        private set

    open suspend fun insertUser(user: User) {
        this.user = user
    }

    open suspend fun deleteAll() {
        user = null
    }
}
