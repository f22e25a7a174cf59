package forgotpassword

import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import viewmodel.ViewModelOwner

/**
 * The forgot-password activity's producers by [kind]: 1 the owner its AuthViewModel is kept in
 * (the activity's own store and saved state); 0 its navigator, the activity that opens the next
 * screen and closes itself.
 */
class ForgotPasswordLambda(
    private val activity: ForgotPasswordActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ViewModelOwner(activity.viewModelStore, activity)
        else -> activity
    }
}
