/*
 * Wraps the account and location endpoints in suspend methods. Each network method builds a
 * one-shot call object that holds this repository, invokes it, and passes it through call, so HTTP
 * and connection failures come back as error results rather than exceptions. The call objects
 * reach back into the repository for the APIs, the config bridge and saveUser. As a result, a
 * successful login, registration, password change or avatar upload also stores the returned user
 * locally and tags analytics with its id. clear undoes that local state.
 */
package app.auth3

import app.analytics.Analytics
import app.auth2.LocationImageApi
import app.auth2.UserAuthApi
import app.config.ConfigBridge
import app.database.UserDao
import app.network.SportIdResult
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.Location
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

class AuthRepository(
    val configBridge: ConfigBridge,
    val authService: UserAuthApi,
    val locationService: LocationImageApi,
    val userDao: UserDao,
    val analytics: Analytics,
) {

    // Tags analytics with the user's id, then stores the user locally
    suspend fun saveUser(user: User) {
        analytics.setUserId(user.id.toString())
        userDao.insertUser(user)
    }

    val api: UserAuthApi
        get() = authService

    suspend fun login(email: String, password: String): SportIdResult<UserToken> =
        call { LoginCall(this, email, password)() }

    suspend fun register(
        email: String,
        password: String,
        dateOfBirth: String,
        gender: Gender?,
        country: String?,
        firstName: String,
        lastName: String,
    ): SportIdResult<UserToken> =
        call { RegisterCall(this, email, password, dateOfBirth, gender, country, firstName, lastName)() }

    suspend fun resetPassword(email: String): SportIdResult<Unit> =
        call { RequestPasswordResetCall(this, email)() }

    suspend fun resendVerification(email: String): SportIdResult<Unit> =
        call { ResendVerificationCall(this, email)() }

    suspend fun changePassword(currentPassword: String, newPassword: String): SportIdResult<User> =
        call { ChangePasswordCall(this, currentPassword, newPassword)() }

    /**
     * Sends the token pair to the logout endpoint only. The stored user and the analytics id stay
     * in place until clear is called.
     */
    suspend fun logout(token: String, refreshToken: String): SportIdResult<Unit> =
        call { RefreshTokenCall(this, token, refreshToken)() }

    /**
     * A Retrofit Response is not thrown on a non-2xx status, so it is rethrown here as an
     * HttpException. call then turns it into an error result like the other methods. On success
     * the raw Response is still returned.
     */
    suspend fun uploadAvatar(avatar: ByteArray?): SportIdResult<Response<User>> =
        call { UploadAvatarCall(this, avatar)().also { if (!it.isSuccessful) throw HttpException(it) } }

    suspend fun uploadLocationImage(locationId: Long, image: RequestBody): SportIdResult<Location> =
        call { UpdateLocationCall(this, locationId, image)() }

    // Forgets the signed-in user kept on this device.
    suspend fun clear() {
        analytics.setUserId(null)
        userDao.deleteAll()
    }

    // Runs one call: its value on success; an HTTP error or a failed connection becomes an error
    // result carrying the status code and the server's message.
    private suspend fun <T> call(block: suspend () -> T): SportIdResult<T> =
        try {
            SportIdResult(Status.SUCCESS, block(), null)
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string()
            // Takes the first JSON "message" string in the error body. For example,
            // {"message":"Invalid password"} yields "Invalid password". With no body or no match,
            // it falls back to the exception's HTTP reason text. The body can be read only once.
            val message = body?.let { Regex("\"message\"\\s*:\\s*\"([^\"]*)\"").find(it)?.groupValues?.get(1) } ?: e.message()
            SportIdResult(Status.ERROR, null, NetworkError(message, status = e.code()))
        } catch (e: IOException) {
            // Covers timeouts and failed connections, so there is no status code. Other exception
            // types propagate to the caller.
            SportIdResult(Status.ERROR, null, NetworkError(e.message))
        }
}
