/*
 * Builds FragmentMaterialLoginBinding from an inflated login layout. It looks up each required
 * child by id and casts it to its expected widget type. The lookups run in a fixed order, and the
 * first missing view stops the build with a NullPointerException that names that view's resource
 * name. When all nine views are found, the root is cast to CoordinatorLayout and passed with them
 * to the binding constructor.
 */
package login

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.sportid.databinding.FragmentMaterialLoginBinding
import views.ViewFinder

class MaterialLoginBindingFactory : (View) -> FragmentMaterialLoginBinding {
    override fun invoke(view: View): FragmentMaterialLoginBinding {
        // Holds the resource name of the view that was not found, used only for the exception
        // message.
        var missingId: String? = null
        // Casting to a nullable type lets a missing view come back as null, but a view of the
        // wrong widget type still throws ClassCastException.
        val back = ViewFinder.findChild(R.id.back, view) as ImageButton?
        if (back == null) {
            missingId = view.getResources().getResourceName(R.id.back)
            // throw has type Nothing, so return throw simply throws. The message ends with the
            // full resource name in the package:id/entry form, for example ending in id/back.
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val email = ViewFinder.findChild(R.id.email, view) as TextInputLayout?
        if (email == null) {
            missingId = view.getResources().getResourceName(R.id.email)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val emailInput = ViewFinder.findChild(R.id.emailInput, view) as TextInputEditText?
        if (emailInput == null) {
            missingId = view.getResources().getResourceName(R.id.emailInput)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val forgotPasswordButton = ViewFinder.findChild(R.id.forgotPasswordButton, view) as MaterialButton?
        if (forgotPasswordButton == null) {
            missingId = view.getResources().getResourceName(R.id.forgotPasswordButton)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val loginButton = ViewFinder.findChild(R.id.loginButton, view) as MaterialButton?
        if (loginButton == null) {
            missingId = view.getResources().getResourceName(R.id.loginButton)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val loginButtonProgress = ViewFinder.findChild(R.id.loginButtonProgress, view) as ProgressBar?
        if (loginButtonProgress == null) {
            missingId = view.getResources().getResourceName(R.id.loginButtonProgress)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val password = ViewFinder.findChild(R.id.password, view) as TextInputLayout?
        if (password == null) {
            missingId = view.getResources().getResourceName(R.id.password)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val passwordInput = ViewFinder.findChild(R.id.passwordInput, view) as TextInputEditText?
        if (passwordInput == null) {
            missingId = view.getResources().getResourceName(R.id.passwordInput)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The title is looked up by the id from the com.davemorrissey subscaleview R class, not
        // the app's own R class.
        val title = ViewFinder.findChild(com.davemorrissey.labs.subscaleview.R.id.title, view) as TextView?
        if (title == null) {
            missingId = view.getResources().getResourceName(com.davemorrissey.labs.subscaleview.R.id.title)
            return throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The root view must itself be a CoordinatorLayout, or this cast throws. The arguments
        // must follow the order of the binding constructor's parameters.
        return FragmentMaterialLoginBinding(view as CoordinatorLayout, back, email, emailInput, forgotPasswordButton, loginButton, loginButtonProgress, password, passwordInput, title)
    }

    /**
     * The factory holds no state, so one instance can serve every inflation.
     */
    companion object {
        // Shared instance used as the binding function
        @JvmField
        val instance = MaterialLoginBindingFactory()
    }
}
