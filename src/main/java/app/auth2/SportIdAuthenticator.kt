/*
 * Refreshes the SportID access token when OkHttp asks this authenticator to answer an
 * authentication challenge, then retries the request with the current token. authenticate works
 * only while U1_2.f0() holds. It refreshes only when the request was sent with the token U1_2.d0()
 * still reports, which keeps a refresh from running twice for the same token. refreshStoredToken
 * reads the stored token JSON from U1_2.g and sends it through UserAuthApi.refreshToken. It writes
 * the new token back on success, or hands a logout check to B_2.G on failure.
 */
package app.auth2

import Ge.B_2
import Hj.a_2
import app.auth3.AuthRepository
import com.google.android.gms.internal.measurement.U1_2
import nu.veldezo.sportid.data.model.AuthToken
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SportIdAuthenticator : Authenticator, a_2 {

    /**
     * Resolved once, on the first refresh, through l().b().
     */
    private val apiHolder: Lazy<AuthRepository> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { l().b() }

    /**
     * Serializes concurrent challenges. A request that waited here while a refresh ran no longer
     * carries the current token, so it is retried without another refresh.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // Returning null makes OkHttp give back the failing response instead of retrying.
        if (!U1_2.f0()) {
            fk.a_2.a.c("AUTHENTICATOR: Not logged in with SportID")
            return null
        }
        val request = response.request
        val authHeader = request.header("Authorization")
        // A missing header gives null, and null never matches, so no refresh runs.
        val token = authHeader?.removePrefix("Bearer")?.trim()
        val matches = token?.let { token == U1_2.d0()?.accessToken } == true
        if (matches) {
            fk.a_2.a.c("AUTHENTICATOR: Tokens match, start refresh")
            refreshStoredToken()
        }
        // If U1_2.d0() has no token, the copied request keeps its original Authorization header.
        return request.newBuilder().apply {
            U1_2.d0()?.accessToken?.let { header("Authorization", "Bearer $it") }
        }.build()
    }

    private fun refreshStoredToken() {
        val stored = U1_2.g.getString("token", null)
        // With no stored token, the method returns without any network call.
        val token = stored?.let { U1_2.i.adapter(AuthToken::class.java).fromJson(it) } ?: return
        val service = apiHolder.value.api
        // Runs synchronously on OkHttp's calling thread, inside the lock.
        val response = service.refreshToken(mapOf("token" to token.accessToken, "refresh_token" to token.refreshToken)).execute()
        if (response.isSuccessful) {
            fk.a_2.a.c("AUTHENTICATOR: Refresh succeeded")
            val newToken = response.body()?.apiToken
            val editor = U1_2.g.edit()
            android.support.v4.media.session.b_2.W(editor, "token" to U1_2.i.adapter(AuthToken::class.java).serializeNulls().toJson(newToken))
            // commit writes synchronously, so the stored token is on disk before the method
            // returns.
            editor.commit()
        } else {
            fk.a_2.a.c("AUTHENTICATOR: Refresh failed, logging out")
            B_2.G { MainActivityCheck().check() }
        }
    }

    override fun l(): mc.c_2 = com.bumptech.glide.d_2.n()
}
