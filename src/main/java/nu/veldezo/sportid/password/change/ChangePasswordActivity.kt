package nu.veldezo.sportid.password.change

import android.os.Bundle
import android.util.TypedValue
import auth.AuthActivity
import app.auth.AuthViewModel
import xi.ChangePasswordHandler as ChangePasswordResultHandler
import xi.PasswordScreenFactory
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.di.factories.LambdaProvider
import login.CallbackObserver
import nu.veldezo.sportid.SportIdDesign
import app.viewmodel2.ViewModelInitializer
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

/**
 * Hosts the change-password screen and picks one of two fragment designs from the theme attribute
 * sportIdFlavor.
 */
class ChangePasswordActivity : AuthActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE, PasswordScreenFactory(0, this) as () -> si.ActivityChangePasswordBinding)

    val viewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaProvider(20, this, ViewModelInitializer(5, this)) as () -> AuthViewModel
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Determine which flavor to use based on the theme
        val typedValue = TypedValue()
        // If the theme does not define sportIdFlavor, the value falls back to 0, which selects the
        // Veldezo design.
        val resolvedValue = if (theme.resolveAttribute(R.attr.sportIdFlavor, typedValue, true)) typedValue else null
        // Any value other than 1 also maps to the Veldezo design, so unknown flavors never
        // fail.
        val flavor = when (resolvedValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Determine which fragment to show
        val fragment = when (flavor) {
            SportIdDesign.MATERIAL -> MaterialChangePasswordFragment.newInstance(intent.extras)
            else -> VeldezoChangePasswordFragment.newInstance(intent.extras)
        }

        // Uses replace rather than add, so at most one fragment sits in R.id.content at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()

        // Listeners
        viewModel.otherEvent.observe(this, CallbackObserver(ChangePasswordResultHandler(this, 0), 2))
        // Both events are observed with the activity as owner, so they stop once the activity is
        // destroyed.
        viewModel.loginSuccess.observe(this, CallbackObserver(ChangePasswordResultHandler(this, 1), 2))
    }

}
