package nu.veldezo.sportid.login

import analytics.EventTracker
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.commit
import app.auth.AuthViewModel
import auth.BaseActivity
import app.auth.IndexedIntArray
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.ActivityLoginBinding
import nu.veldezo.sportid.SportIdDesign
import org.koin.android.ext.android.inject

/**
 * Hosts one of two login fragments, chosen by the theme, and closes with a result once the view
 * model reports success or an age-permission event.
 */
class LoginActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAVOR = 0
    }

    private val binding: ActivityLoginBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityLoginBinding.inflate(layoutInflater)
    }

    private val viewModel: AuthViewModel by lazy(LazyThreadSafetyMode.NONE) {
        provideLoginViewModel()
    }

    val analytics: EventTracker by inject()

    /**
     * The app design to use for the login screen.
     * This is defined by the app's theme, not by the app's configuration.
     */
    private val design: SportIdDesign by lazy(::getSportIdDesign)

    val transitionConfig by lazy {
        config<IndexedIntArray>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Apply the configured transition animations
        transitionConfig.values?.let { animations ->
            if (animations.size == 2) {
                // Applied only when exactly two values are configured; any other count keeps the
                // default window transition.
                overridePendingTransition(
                    animations[0], // enterAnim
                    animations[1], // exitAnim
                )
            }
        }

        // Replaces rather than adds, so the content container holds a single login fragment.
        supportFragmentManager.commit {
            replace(
                R.id.content,
                when (design) {
                    SportIdDesign.MATERIAL -> MaterialLoginFragment.newInstance(intent.extras)
                    SportIdDesign.VELDEZO -> VeldezoLoginFragment.newInstance(intent.extras)
                },
            )
        }

        // Success returns RESULT_OK to the caller; the age-permission event below returns
        // RESULT_CANCELED instead.
        viewModel.loginSuccess.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        // A refused sign-in shows the service's message, as the register screen shows its errors.
        viewModel.errorEvent.observe(this) { error ->
            (error as? nu.veldezo.shared.data.model.NetworkError)?.getDisplayMessage(this)?.let {
                android.widget.Toast.makeText(this, it, android.widget.Toast.LENGTH_LONG).show()
            }
        }
        viewModel.agePermissionEvent.observe(this) {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Unknown values, and themes without the attribute, both fall back to the VELDEZO design.
     */
    private fun getSportIdDesign(): SportIdDesign {
        // Falls back to 0 when the theme does not define the attribute
        val value = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
        // resolveAttribute returning false makes value null, so 0 is used.
        return when (value?.data ?: 0) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }
    }
}
