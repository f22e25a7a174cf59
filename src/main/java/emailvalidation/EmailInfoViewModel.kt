package emailvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The e-mail validation screen's navigation arguments (app.navigation.EmailDirections): the address
 * the validation mail was sent to.
 */
data class EmailInfoViewModel(val email: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("email", email) }

    companion object {
        /** Read by navArgs(); the address is required. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailInfoViewModel {
            bundle.classLoader = EmailInfoViewModel::class.java.classLoader
            require(bundle.containsKey("email")) { "Required argument \"email\" is missing and does not have an android:defaultValue" }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return EmailInfoViewModel(email)
        }
    }
}
