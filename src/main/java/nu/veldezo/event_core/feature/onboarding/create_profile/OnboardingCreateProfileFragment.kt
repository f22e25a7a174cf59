/*
 * Shows the onboarding create-profile screen. It pads the scroll view by the system bar insets,
 * and a tap on the create-profile button hands control to proceedFromProfile on the onboarding
 * view model.
 */
package nu.veldezo.event_core.feature.onboarding.create_profile

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentOnboardingCreateProfileBinding
import app.onboarding.OnboardingViewModel

@AndroidEntryPoint
class OnboardingCreateProfileFragment : Hilt_OnboardingCreateProfileFragment() {
    val binding by b_2.i0(this, FragmentOnboardingCreateProfileBinding::bind) { }
    internal val viewModel by viewModels<OnboardingViewModel>()
    private val navController by g_2.K(this)

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Only top and bottom padding change, so the content scrolls clear of the status and
        // navigation bars while the left and right padding stay as laid out. The insets are
        // returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        binding.createProfile.setOnClickListener {
            viewModel.proceedFromProfile()
        }
    }
}
