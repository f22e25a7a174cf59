package selfie

import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.selfie.SelfieFragment

/**
 * Single [SelfieObserver] container for the selfie screen's [Observer]s.
 *
 * The [observerType] selects which of the observers this instance represents.
 */
class SelfieObserver(private val selfieFragment: SelfieFragment, private val observerType: Int) : Observer<Any>, (Any?) -> Unit {
    /**
     * The observerType picks the branch on each change; types 0 and 1 expect a Uri and throw
     * ClassCastException on anything else.
     */
    override fun onChanged(v: Any) {
        when (observerType) {
            0 -> { // Share selfie
                val uri = v as Uri
                val intent = ShareCompat.IntentBuilder(selfieFragment.requireActivity())
                    .setStream(uri)
                    .setChooserTitle("Select app")
                    .setType("image/*")
                    .createChooserIntent()
                // Without this grant the chosen app cannot open the content Uri of the selfie.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                selfieFragment.startActivity(intent)
            }
            1 -> { // Upload selfie
                val uri = v as Uri
                val viewModel = selfieFragment.viewModel
                // Runs in the view model's scope, so the upload is cancelled when the view model
                // is cleared, not when the fragment's view goes.
                viewModel.viewModelScope.launch(block = UploadSelfieContinuation(viewModel, uri))
            }
            else -> selfieFragment.controller.o()
        }
    }

    // The observer as a function, the form the screen wraps in Observer { }
    override fun invoke(v: Any?) = onChanged(v!!)
}
