package nu.veldezo.event_core.feature.about

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import java.time.Year
import javax.inject.Inject
import app.databinding.FragmentAboutBottomSheetBinding
import config.ConfigBridge as SportFilterState

@AndroidEntryPoint
class AboutBottomSheetFragment : Hilt_AboutBottomSheetFragment() {

    private val binding by b_2.i0(this, FragmentAboutBottomSheetBinding::bind) { }

    @Inject lateinit var configBridge: SportFilterState

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).behavior.apply {
                // With skipCollapsed set, dragging the sheet down hides it rather than leaving it
                // at a collapsed height.
                skipCollapsed = true
                state = STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turns off animation of the parent hierarchy, so the container's own layout changes do
        // not also animate the views above it.
        binding.container.layoutTransition.setAnimateParentHierarchy(false)

        binding.apply {
            versionText.text = getString(R.string.about_version, configBridge.versionName)
            buildText.text = getString(R.string.about_build, configBridge.versionCode)
            // Year.now() uses the system clock in the default time zone, so the year shown follows
            // the device's clock and zone settings.
            copyrightText.text = getString(R.string.about_copyright, Year.now().value)
        }
    }

}
