/*
 * Shows weather alerts as a Compose bottom sheet that opens fully expanded. Its content is built
 * from ScreenContentLambda2 kind 9 and this sheet, and reads from a view model owned by this
 * sheet.
 */
package nu.veldezo.event_core.feature.weather.weather_alert

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.weather2.WeatherViewModel

@AndroidEntryPoint
class WeatherAlertDetailBottomSheet : Hilt_WeatherAlertDetailBottomSheet() {
    /**
     * Scoped to this sheet through viewModels(), so each sheet gets its own instance, separate
     * from the host fragment's.
     */
    val viewModel: WeatherViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Skipping the collapsed state means a drag down dismisses the sheet instead of leaving it
        // at peek height.
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition ends when the view lifecycle is destroyed, matching the fragment's
            // view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The sheet's content (ScreenContentLambda2 kind 9): the themed list of the view model's alerts.
            setContent(composition.TrackedComposable(-1, app.compare.ScreenContentLambda2(9, this@WeatherAlertDetailBottomSheet), true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
