package app.detail

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.ShareCompat
import app.databinding.FragmentShareResultSelfiePageBinding
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultSelfieFragment

/**
 * One callback type serves three fragment hooks, picked by kind: 0 clears the map when the binding
 * is released, 1 toggles the loading overlay, any other value shares an image Uri.
 */
class SelfieFragmentActions(private val fragment: ScreenSlideShareResultSelfieFragment, private val kind: Int) : (Any?) -> Any? {

    override operator fun invoke(arg: Any?): Any? {
        when (this.kind) {
            0 -> {
                // The view binding is being released, so the map goes with it
                arg as FragmentShareResultSelfiePageBinding
                this.fragment.map = null
            }
            1 -> {
                arg as Boolean
                // GONE, so false removes the overlay from layout rather than just hiding it.
                this.fragment.binding.raceLoadingOverlay.setVisibility(if (arg) View.VISIBLE else View.GONE)
            }
            else -> {
                arg as Uri
                val data = arg
                val requireActivity = this.fragment.requireActivity()
                val intentBuilder = ShareCompat.IntentBuilder(requireActivity)
                intentBuilder.setStream(data)
                intentBuilder.setChooserTitle(requireActivity.getText(R.string.general_select_app))
                intentBuilder.intent.setType("image/*")
                val chooserIntent = intentBuilder.createChooserIntent()
                // Without the read grant the chosen app cannot open the content Uri.
                chooserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                this.fragment.startActivity(chooserIntent)
            }
        }
        // Callers get Unit on every path, so they never see a result.
        return Unit
    }
}
