/*
 * Runs the email and password login for AuthViewModel between beforeLogin and afterLogin. It maps
 * the repository result to exactly one login event and passes it to agePermissionEvent.
 */
package app.auth

import com.google.android.gms.internal.measurement.U1_2

import kotlin.Pair

import login.LoginError
import login.LoginForbidden
import login.LoginSuccess

import nu.veldezo.shared.data.network.Status
import nu.veldezo.sportid.data.model.AuthToken

suspend fun AuthViewModel.loginCoroutine() {
    beforeLogin()
    val result = sportIdRepository.login(email, password)
    val event = when (result.status) {
        Status.SUCCESS -> {
            // On success the api token is passed through the moshi adapter for AuthToken, paired
            // with the key "token" and applied to the default preferences before LoginSuccess is
            // returned.
            val token = result.data?.apiToken
            val editor = U1_2.defaultPreferences.edit()
            val json = U1_2.moshi.a(AuthToken::class.java).e().f(token)
            android.support.v4.media.session.b_2.W(editor, Pair("token", json))
            editor.apply()
            LoginSuccess
        }
        // Status 403 gives LoginForbidden carrying the email. Any other error, including a null
        // error, gives LoginError.
        Status.ERROR -> if (result.error?.status == 403) LoginForbidden(email) else LoginError(result.error)
        else -> throw NoWhenBranchMatchedException()
    }
    agePermissionEvent.k(event)
    afterLogin()
}
