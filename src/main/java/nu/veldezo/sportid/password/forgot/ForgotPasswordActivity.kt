/*
 * Hosts the forgot-password flow. On creation it applies an optional enter/exit animation pair and
 * reads the theme's sportIdFlavor to choose the Material or Veldezo fragment. It places that
 * fragment in R.id.content with the intent extras as arguments. Only one view-model event is
 * observed here, a successful reset, which is handed to an OverlayHandler; the form itself lives
 * in the fragments.
 */
package nu.veldezo.sportid.password.forgot

import android.os.Bundle
import android.util.TypedValue
import auth.AuthActivity
import app.auth.AuthViewModel
import app.auth.FunctionObserver
import xi.PasswordScreenFactory
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import display.FragmentColorProvider
import forgotpassword.ForgotPasswordLambda
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import nu.veldezo.sportid.SportIdDesign
import overlay.OverlayHandler
import app.di.factories.LambdaProvider

class ForgotPasswordActivity : AuthActivity() {

    /**
     * Built on first read; setContentView in onCreate is that first read.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE, PasswordScreenFactory(6, this) as () -> si.ActivityForgotPasswordBinding)

    val viewModel: AuthViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        LambdaProvider(26, this, ForgotPasswordLambda(this, 1)) as () -> AuthViewModel
    )

    /**
     * Created with locking on first read of value; onCreate never reads it.
     */
    private val navigator = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ForgotPasswordLambda(this, 0))

    private val transitionAnimations = lazy(FragmentColorProvider(4, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Transition: set the configured enter/exit animations
        val animations = transitionAnimations.value.resourceIds
        // Used only when exactly two ids are configured: index 0 as the enter animation, index 1
        // as the exit. For example, [a, b] gives overridePendingTransition(a, b), while null or a
        // list of any other size keeps the default transition.
        if (animations != null && animations.size == 2) {
            overridePendingTransition(animations[0], animations[1])
        }

        // Determine which flavor to use based on the theme
        val typedValue = TypedValue()
        // With resolveRefs true, a reference is followed to its final value; if the attribute is
        // missing, resolvedValue is null and the flavor falls back to 0.
        val resolvedValue = if (theme.resolveAttribute(R.attr.sportIdFlavor, typedValue, true)) typedValue else null
        // A missing sportIdFlavor attribute, or any value other than 1, selects the Veldezo
        // design.
        val flavor = when (resolvedValue?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Determine which fragment to show
        val fragment = when (flavor) {
            // Both variants get the same extras, and newInstance turns null extras into an empty
            // bundle.
            SportIdDesign.MATERIAL -> MaterialForgotPasswordFragment.newInstance(intent.extras)
            else -> VeldezoForgotPasswordFragment.newInstance(intent.extras)
        }

        // replace swaps out whatever R.id.content holds, so on re-creation a fragment already
        // restored there is replaced by a new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()

        // Listeners
        viewModel.resetPasswordSuccess.observe(
            this, FunctionObserver(OverlayHandler(26, this), 9)
        )
    }

}
