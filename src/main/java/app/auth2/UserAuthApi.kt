/*
 * Declares the Retrofit endpoints for account actions: password reset, login, registration,
 * logout, profile and avatar updates, email resend and token refresh. Bodies are untyped maps, so
 * the field names are fixed by callers.
 */
package app.auth2

import nu.veldezo.shared.data.network.Enveloped
import nu.veldezo.sportid.data.model.User
import nu.veldezo.sportid.data.model.UserToken
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface UserAuthApi {

    @POST("v1/forgot-password/request")
    suspend fun requestPasswordReset(@Body body: Map<String, @JvmSuppressWildcards Any?>)

    @POST("v2/auth/login")
    suspend fun login(@Body body: Map<String, @JvmSuppressWildcards Any?>): UserToken

    @POST("v2/auth/register")
    suspend fun register(@Body body: Map<String, @JvmSuppressWildcards Any?>): UserToken

    @POST("v2/auth/logout")
    suspend fun logout(@Body body: Map<String, @JvmSuppressWildcards Any?>)

    /**
     * A suspend call that returns the bare body makes Retrofit throw on a non-2xx status.
     */
    @Enveloped
    @POST("v1/user/update")
    suspend fun updateProfile(@Body body: Map<String, @JvmSuppressWildcards Any?>): User

    /**
     * Same endpoint as updateProfile, but it returns Response, so callers can check the status
     * without catching an exception.
     */
    @Enveloped
    @POST("v1/user/update")
    suspend fun updateUser(@Body body: Map<String, @JvmSuppressWildcards Any?>): Response<User>

    @Enveloped
    @Multipart
    @POST("v1/user/update")
    suspend fun uploadAvatar(
        @Part("avatar\"; filename=\"avatar.jpg\"") avatar: RequestBody,
    ): Response<User>

    @Enveloped
    @POST("v2/auth/email/resend")
    suspend fun resendEmail(@Body body: Map<String, @JvmSuppressWildcards Any?>): User

    /**
     * Not suspend: it returns a Call that SportIdAuthenticator executes synchronously.
     */
    @POST("v1/token/refresh")
    fun refreshToken(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<UserToken>
}
