/*
 * Shows a dialog that back presses and outside touches cannot cancel, with a countdown and a
 * button that dismisses it. On view creation it logs a "circuit_breaker_view" analytics event and
 * tints its icon, icon background and spinner with the theme color. It then observes a countdown
 * that CircuitBreakerViewModel derives from its createdAt value. It also observes a separate
 * finished signal that pins the text at zero.
 */
package nu.veldezo.event_core.feature.circuit_breaker

import analytics.EventProperties
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.circuitbreaker.CircuitBreakerViewModel
import app.analytics.AnalyticsEvent
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentCircuitBreakerDialogBinding
import app.ui.outline.RoundedOutlineProvider
import theme.ThemeColors
import user.AppUserService

@AndroidEntryPoint
class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment() {

    private val binding by b_2.i0(this, FragmentCircuitBreakerDialogBinding::bind) {}

    private val sharedViewModel: AppUserService by activityViewModels()

    private val circuitBreakerViewModel: CircuitBreakerViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clip to outline
        view.clipToOutline = true
        view.outlineProvider = RoundedOutlineProvider(1, view)

        // Track view
        circuitBreakerViewModel.settings.analytics.track(AnalyticsEvent("circuit_breaker_view", EventProperties(null, 3)))

        // The dialog can't be cancelled
        isCancelable = false

        binding.progressBar.indeterminateTintList = ThemeColors.tint()

        binding.iconBackground.backgroundTintList = ThemeColors.tint()

        binding.icon.imageTintList = ThemeColors.tint()

        binding.button.setOnClickListener {
            dismiss()
        }

        circuitBreakerViewModel.countdown(circuitBreakerViewModel.createdAt).observe(viewLifecycleOwner) {
            // The observed value is in milliseconds. Dividing by 1000 gives whole seconds, so
            // 90500 becomes 90 and shows as 01:30.
            binding.countdownText.text = DateUtils.formatElapsedTime(it / 1000)
        }

        circuitBreakerViewModel.countdownFinished.observe(viewLifecycleOwner) {
            // Forces 00:00 once the finished signal fires, whatever the last countdown value was.
            binding.countdownText.text = DateUtils.formatElapsedTime(0)
        }
    }
    /** The dialog's view model under the name the shared click listener reads (app.timeline.ActionClickListener kind 8). */
    internal val viewModel: CircuitBreakerViewModel get() = circuitBreakerViewModel
}
