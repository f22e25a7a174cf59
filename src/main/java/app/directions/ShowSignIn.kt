package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/**
 * The shell's sign-in prompt (StartupCallback kind 4): the SportID login screen (LoginActivity);
 * [isRegistration] rides along as its argument (the shell passes false: sign in, not register).
 */
data class ShowSignIn(val isRegistration: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_global_loginActivity
    override val arguments: Bundle get() = Bundle().apply { putBoolean("isRegistration", isRegistration) }
}
