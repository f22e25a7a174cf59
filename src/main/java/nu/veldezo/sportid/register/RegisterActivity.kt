/*
 * Hosts the registration flow. It chooses the Material or Veldezo form fragment from the theme's
 * sportIdFlavor attribute and places it in the content container. It then turns view-model events
 * into toasts or a finished result. A completed registration, or a launched child activity
 * returning RESULT_OK, ends this activity with RESULT_OK so the caller can react.
 */
package nu.veldezo.sportid.register

import analytics.EventTracker
import analytics.SessionTracker
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.auth.AuthViewModel
import auth.BaseActivity
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.ActivityRegisterBinding
import nu.veldezo.sportid.SportIdDesign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RegisterActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAVOR = 0
    }

    /**
     * NONE skips synchronisation, which holds only while the binding is touched from the main
     * thread, as onCreate does.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegisterBinding.inflate(layoutInflater)
    }
    private val viewModel: AuthViewModel by viewModel()
    private val appConfig by lazy { viewModel.appConfig }
    private val flavorTheme by lazy { appConfig.name }
    private val analytics: EventTracker by inject()
    private val sessionTracker: SessionTracker by inject()
    /**
     * Read from the same style object the fragment uses for its accent colour.
     */
    private val transitionAnimations by lazy { viewModel.style }

    init {
        // Only RESULT_OK forwards the child's data and finishes this activity; any other result
        // code leaves the form open.
        q(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK, result.data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Exactly two values are taken as enter and exit animations; any other count skips the
        // override.
        transitionAnimations.values?.also {
            if (it.size == 2) {
                overridePendingTransition(
                    it[0],
                    it[1]
                )
            }
        }

        // Logged on every onCreate, so a recreated activity records the view again.
        analytics.track(AnalyticsEvent("registration_view", 16))

        // Null when the theme does not define a flavor
        val typedValue: TypedValue? = TypedValue().takeIf {
            theme.resolveAttribute(
                R.attr.sportIdFlavor,
                it,
                true
            )
        }

        // A missing attribute falls back to DEFAULT_FLAVOR, which yields the Veldezo design.
        val design = typedValue?.data ?: DEFAULT_FLAVOR

        val designValue = when (design) {
            // Only a flavor of exactly 1 selects Material; every other value, including unknown
            // ones, gives Veldezo.
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }

        // Both fragments receive the same launch extras.
        val registerFragment = when (designValue) {
            SportIdDesign.MATERIAL -> {
                MaterialRegisterFragment.newInstance(intent.extras)
            }

            else -> {
                VeldezoRegisterFragment.newInstance(intent.extras)
            }
        }

        val transaction = r().beginTransaction()
        transaction.replace(
            com.davemorrissey.labs.subscaleview.R.id.content,
            registerFragment,
            null
        )
        transaction.commit()

        // -1 means nothing to show; any other value is used as a string resource id for the toast.
        viewModel.error.observe(this) { error: Int ->
            if (error != -1) {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show()
            }
        }

        // Uses the same -1 rule as errors, so messages and errors show the same way.
        viewModel.message.observe(this) { err: Int ->
            if (err != -1) {
                Toast.makeText(this, err, Toast.LENGTH_LONG).show()
            }
        }

        // Any emission counts as success; a registration whose e-mail is to be verified first
        // hands the address back (extra_email), as app.lambda.RegisterResultHandler does.
        viewModel.registered.observe(this) {
            val email = (it as? app.registration.RegistrationResult.EmailVerificationRequired)?.email
            setResult(RESULT_OK, email?.let { android.content.Intent().putExtra("extra_email", it) })
            finish()
        }
    }

}
