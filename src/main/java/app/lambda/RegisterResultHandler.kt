/*
 * Handles results that reach RegisterActivity, with type picking the branch. Types 0 and 1 call
 * showBanner on the value of appConfig or flavorTheme. Any other type records a sign_up analytics
 * event and sets RESULT_OK, adding the email as extra_email for an email sign-up, then finishes
 * the activity.
 */
package app.lambda

import android.app.Activity
import android.content.Intent

import app.analytics.AnalyticsEvent

import kotlin.NoWhenBranchMatchedException

import analytics.Analytics
import app.ui.banner.BannerController
import config.ConfigBridge
import signup.SignUpCompleted
import signup.SignUpResult
import signup.SignUpWithEmail

import nu.veldezo.sportid.register.RegisterActivity

class RegisterResultHandler(val self: RegisterActivity, val type: Int) : Function1<Any?, Any> {
    override fun invoke(argument: Any?): Any =
        when (type) {
            // The argument must be an Int or the cast throws, and its value does not reach
            // showBanner.
            0 -> {
                (argument as Int).apply {
                    (self.appConfig.value as BannerController).showBanner()
                }
                Unit
            }
            1 -> {
                (argument as Int).apply {
                    (self.flavorTheme.value as BannerController).showBanner()
                }
                Unit
            }
            else -> {
                val result = argument as SignUpResult
                val default_FLAVOR: Int = RegisterActivity.DEFAULT_FLAVOR

                (self.analytics.value as Analytics).track(AnalyticsEvent("sign_up", 16))

                self.sessionTracker.value as ConfigBridge

                // Both outcomes report success as RESULT_OK; only the email path adds an extra, and any
                // other SignUpResult throws before finish.
                if (result is SignUpCompleted) {
                    self.setResult(Activity.RESULT_OK)
                } else {
                    if (result !is SignUpWithEmail) {
                        throw NoWhenBranchMatchedException()
                    }
                    self.setResult(Activity.RESULT_OK, Intent().apply {
                        putExtra("extra_email", result.email)
                    })
                }
                // setResult has to run before finish for the caller to receive the code set above.
                self.finish()
                Unit
            }
        }
}
