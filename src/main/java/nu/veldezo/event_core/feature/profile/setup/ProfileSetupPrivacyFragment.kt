/*
 * Shows the privacy page of the profile setup. It fits its scroll area and bottom bar to the
 * system bars, lets close pop this fragment's navigation stack, and tints Next in the theme's
 * primary colour. Next hands the page's last-page flag to the nav-graph-scoped
 * ProfileRoleViewModel, which moves the setup on or ends it.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.PrivacyBinding
import app.profile.startnumber.ProfileRoleViewModel
import app.profile.startnumber.ProfileSetupViewModel
import theme.ThemeColors

class ProfileSetupPrivacyFragment : Hilt_ProfileSetupPrivacyFragment() {

    val binding by b_2.i0(this, PrivacyBinding::bind) {}

    internal val viewModel: ProfileSetupViewModel by viewModels()

    /**
     * Shared with the other setup pages through the profile_setup_graph scope.
     */
    private val sharedViewModel: ProfileRoleViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /**
     * Read once, on first use; missing arguments or a missing flag mean this is not the last page.
     */
    private val isLastStep by lazy {
        arguments?.getBoolean("extra_is_last_page") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Margins keep the scroll view between the bars; the bottom bar gets padding instead, and
        // each listener returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.scroll) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
                bottomMargin = systemBars.bottom
            }
            insets
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottom) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                bottom = systemBars.bottom
            )
            insets
        }

        binding.close.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.next.setTextColor(ThemeColors.primary())
        // Text and icon use the same primary colour; valueOf gives that one colour for every
        // state.
        val tintList = ColorStateList.valueOf(ThemeColors.primary())
        binding.next.iconTint = tintList
        binding.next.setOnClickListener {
            // A page of the setup's pager: the setup moves on to its next page (or ends on the last).
            sharedViewModel.goToNextStep(isLastStep)
        }
    }

    // The privacy step's next value handed to the setup view model (app.timeline.ActionCallback kinds 22/24)
    internal val privacySetting: Boolean get() = isLastStep

    companion object
}
