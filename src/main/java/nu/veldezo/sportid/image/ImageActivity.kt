/*
 * Hosts the image pick-and-upload screen. It reads its settings from intent extras, gives the type
 * and timeout to the ImageViewModel, and shows one of two fragment layouts chosen by a theme
 * attribute. The fragments share that view model with the activity and pass button taps to it. The
 * activity answers the view model's events by returning the result, showing toasts, setting the
 * soft input mode or finishing.
 */
package nu.veldezo.sportid.image

import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import common.EventRefreshContinuation
import common.ImageStyle
import databinding.ActivityImageBinding
import nu.veldezo.sportid.SportIdDesign
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.photo.ImageViewModel

class ImageActivity : EventRefreshContinuation() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityImageBinding.inflate(layoutInflater) }
    private val viewModel: ImageViewModel by viewModel()

    private val messageConfig by extraOr<String?>()
    private val sizeConfig by extraOr<Int?>()
    private val imageType by serializableExtra<ImageViewModelType>()
    private val timeoutMs by extraOr<Long>(0L)
    private val style by extraOr<ImageStyle>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a resolvable theme attribute the default SportId theme is used
        setTheme(
            TypedValue().takeIf { value ->
                theme.resolveAttribute(R.attr.sportIdImageTheme, value, true)
            }?.resourceId ?: R.style.Theme_SportId_Default
        )

        // The lazy binding first inflates here, after setTheme, so its views take the chosen
        // theme.
        setContentView(binding.root)

        // The animations are used only if the list has exactly two entries, taken as the enter and
        // exit animations. A list of any other size keeps the default transition.
        style.animations?.let {
            if (it.size == 2) {
                overridePendingTransition(it[0], it[1])
            }
        }

        // These are set before the fragment is committed, so the shared view model already holds
        // them when the fragment starts observing. If the timeout extra is absent, its 0L fallback
        // is used.
        viewModel.imageType = imageType
        viewModel.timeoutMs = timeoutMs

        // Resolves to 0 when the attribute is missing; any value other than 1 falls back to
        // VELDEZO.
        val design = (
            TypedValue().takeIf { typedValue ->
                theme.resolveAttribute(R.attr.sportIdFlavor, typedValue, true)
            }?.data ?: 0
            ).let {
            when (it) {
                0 -> SportIdDesign.VELDEZO
                1 -> SportIdDesign.MATERIAL
                else -> SportIdDesign.VELDEZO
            }
        }

        // The fragment gets the activity's whole extras bundle, so it reads the same type and
        // style extras.
        val fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialImageFragment.newInstance(intent.extras)

            else -> VeldezoImageFragment.newInstance(intent.extras)
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.content, fragment)
            .commit()

        // Observe

        viewModel.output.observe(
            this
        ) { output ->
            setResult(RESULT_OK, output)
            finish()
        }

        viewModel.onShowError.observe(
            this
        ) { message ->
            Toast.makeText(this, message ?: messageConfig, Toast.LENGTH_LONG).show()
        }

        viewModel.onAdjustSize.observe(
            this
        ) {
            sizeConfig?.let { mode -> window.setSoftInputMode(mode) }
        }

        viewModel.onTimedOut.observe(
            this
        ) {
            messageConfig?.let { message ->
                Toast.makeText(this, message, Toast.LENGTH_LONG).show()
            }
            finish()
        }
    }

    /**
     * Back presses are ignored, so the screen closes only through its own controls and the view
     * model's events.
     */
    @Suppress("EmptyFunctionBlock")
    override fun onBackPressed() {}

}
