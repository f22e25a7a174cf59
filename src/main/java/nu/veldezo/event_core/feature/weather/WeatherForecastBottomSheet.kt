/*
 * Shows the weather forecast as a Compose bottom sheet. The sheet opens expanded and does not size
 * to its content, so it stays 50 px below the top of the screen. Its Compose content is built from
 * ScreenContentLambda2 kind 7 and this sheet. That content renders the state of a view model
 * scoped to the sheet.
 */
package nu.veldezo.event_core.feature.weather

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.weather.WeatherForecastBottomSheetArgs
import app.weather.WeatherForecastViewModel

@AndroidEntryPoint
class WeatherForecastBottomSheet : Hilt_WeatherForecastBottomSheet() {
    /**
     * Navigation arguments are read lazily from the fragment's arguments bundle; args delegates to
     * this holder, so the bundle is only parsed on first access.
     */
    val secondaryViewModel = navArgs<WeatherForecastBottomSheetArgs>()
    private val args: WeatherForecastBottomSheetArgs by secondaryViewModel
    /**
     * The view model is scoped to this sheet, so its saved state holds the sheet's own "day" and
     * "isNow" arguments that the view model reads.
     */
    val viewModel: WeatherForecastViewModel by viewModels()
    private val fragmentLazy = g_2.K(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val behavior = dialog.behavior
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Turning off fit-to-contents makes the expanded position follow expandedOffset, here 50
        // pixels from the top of the parent, instead of the content height.
        behavior.isFitToContents = false
        behavior.expandedOffset = 50

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view's lifecycle, not the fragment's, so a
            // back-stacked sheet drops its UI and rebuilds it when its view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The sheet's content (ScreenContentLambda2 kind 7): the themed forecast of the view model's state.
            setContent(composition.TrackedComposable(-1, app.compare.ScreenContentLambda2(7, this@WeatherForecastBottomSheet), true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
