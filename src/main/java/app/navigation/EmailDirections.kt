package app.navigation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R

/** Opens the e-mail validation screen for [email] (after a sign-up that still needs the address confirmed). */
data class EmailDirections(val email: String) : NavDirections {
    override val actionId: Int get() = R.id.emailValidationFragment
    override val arguments: Bundle get() = bundleOf("email" to email)
}
