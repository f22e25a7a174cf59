/*
 * Handles LoginActivity outcomes, chosen by id. Id 0 opens the forgot-password screen, and any
 * other id reads the value as a LoginResult. A success and an email result both finish the
 * activity with RESULT_OK, and the email result also returns the address as an extra. An error
 * shows its network error and leaves the activity open.
 */
package login

import android.app.Activity
import android.content.Intent
import app.analytics.AnalyticsEvent
import app.network.retry.NetworkErrorHandler
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.sportid.login.LoginActivity
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import result.EmailResult
import result.LoginError
import result.LoginResult
import result.LoginSuccess

class LoginResultHandler(
    private val activity: LoginActivity,
    private val id: Int,
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (id) {
            0 -> {
                // Opens the forgot-password screen with the current customization
                state as Boolean
                val customization = activity.transitionConfig
                val intent = Intent(activity, ForgotPasswordActivity::class.java)
                // Passes the activity's transition config to the forgot-password screen under the
                // extra_customization key.
                intent.putExtra("extra_customization", customization)
                activity.startActivity(intent)
            }
            else -> {
                // A value that is not a LoginResult fails this cast with ClassCastException.
                when (val result = state as LoginResult) {
                    LoginSuccess -> {
                        activity.analytics.track(AnalyticsEvent("login", 16))
                        // The caller treats the login as completed.
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    }
                    is EmailResult -> {
                        val intent = Intent()
                        intent.putExtra("extra_email", result.email)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }
                    is LoginError -> {
                        val error: NetworkError? = result.error
                        // A LoginError with no NetworkError does nothing and leaves the activity
                        // open.
                        if (error != null) {
                            NetworkErrorHandler.instance.show(error)
                        }
                    }
                }
            }
        }
    }
}
