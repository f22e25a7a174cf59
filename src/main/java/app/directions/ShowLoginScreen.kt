package app.directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** The shell's login prompt (StartupCallback kind 3): the SportID login screen (LoginActivity). */
class ShowLoginScreen : NavDirections {
    override val actionId: Int get() = R.id.action_global_loginActivity
    override val arguments: Bundle get() = Bundle()
}
