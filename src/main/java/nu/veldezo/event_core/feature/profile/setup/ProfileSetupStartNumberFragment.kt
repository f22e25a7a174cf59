/*
 * Runs a page of the profile setup pager where a participant types or scans a start number. Every
 * text change goes into StartNumberViewModel.participantNumber, and the view model answers through
 * fetching state, error text, shake requests, competitions and a finish flag. Three paths move the
 * pager on by calling onNextClicked(false) on the shared ProfileRoleViewModel: the No button, any
 * participantCompetitions emission, and finishLoading turning true. Both setup view models are
 * scoped to profile_setup_graph, so every destination in that graph gets the same instances.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.camera.core.c_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentProfileSetupStartNumberBinding
import app.profile.startnumber.ProfileSetupViewModel
import app.profile.startnumber2.StartNumberViewModel
import theme.ThemeColors

@AndroidEntryPoint
class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    internal val binding by b_2.i0(this, FragmentProfileSetupStartNumberBinding::bind) {}

    private val startNumberViewModel: StartNumberViewModel by viewModels()
    /**
     * Graph scope means this is the same ProfileSetupViewModel instance the role page writes its
     * role into.
     */
    internal val profileViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    /** The setup's pager state (ProfileSetupFragment's view model): this page is done, the next one follows. */
    private val sharedViewModel: app.profile.startnumber.ProfileRoleViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)
    /**
     * Loaded in onViewCreated before the shake observer is registered, so that observer always
     * sees it set.
     */
    var shakeAnimation: Animation? = null

    /**
     * Lazy, so the controller is first looked up in a click listener, after the view is attached.
     */
    private val navController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            root.updatePadding(top = navigationBars.top, bottom = navigationBars.bottom)
            insets
        }
        // The logo gets its own status-bar top padding on top of the root's navigation-bar
        // padding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.imageLogo) { logo, insets ->
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            logo.updatePadding(top = statusBars.top)
            insets
        }

        // Animation
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Edit text
        c_2.H(binding.inputStartNumber.editTextField) {
            // Each edit overwrites the previous value, so the view model always holds the full
            // current text.
            startNumberViewModel.participantNumber.value = it
        }

        // No button
        binding.buttonNo.setOnClickListener {
            // Passes the same false argument as the other two advance paths.
            sharedViewModel.onNextClicked(false)
        }

        // Scan QR code
        binding.buttonScanQr.apply {
            setTextColor(ThemeColors.buttonTextColor())
            setOnClickListener {
                navController.navigate(R.id.action_profileSetupStartNumberFragment_to_scanFragment)
            }
        }

        // Any emission here moves on to the next step, as the No button and finishLoading do.
        b_2.P(startNumberViewModel.participantCompetitions, viewLifecycleOwner) {
            sharedViewModel.onNextClicked(false)
        }

        startNumberViewModel.isFetching.observe(viewLifecycleOwner) {
            // Hiding No while fetching keeps the user from skipping mid-request; it returns once
            // fetching is false.
            binding.buttonNo.isVisible = !it
        }

        startNumberViewModel.startNumberError.observe(viewLifecycleOwner) {
            if (it == null) {
                // Alpha 0 hides the error but keeps its layout space and old text until the next
                // error replaces it.
                binding.textStartNumberError.alpha = 0f
            } else {
                binding.textStartNumberError.text = it
                // Fades from the current alpha to fully visible instead of appearing at once.
                binding.textStartNumberError.animate().alpha(1f)
            }
        }

        startNumberViewModel.finishLoading.observe(viewLifecycleOwner) {
            // Only true advances; a false value leaves the page in place.
            if (it) {
                sharedViewModel.onNextClicked(false)
            }
        }

        startNumberViewModel.shakeStartNumber.observe(viewLifecycleOwner) {
            // Every emission replays the shake, even if one is already running.
            binding.inputStartNumber.editTextField.startAnimation(shakeAnimation)
        }
    }

    companion object
}
