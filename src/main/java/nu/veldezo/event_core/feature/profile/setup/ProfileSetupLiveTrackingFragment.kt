/*
 * Shows the live-tracking page of the profile setup. It fits its scroll area and bottom bar to the
 * system bars and wires close to pop the activity's main navigation stack. Pages are built through
 * newInstance, with their last-page flag in the arguments.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import databinding.ProfileSetupLiveTrackingBinding
import app.profile.startnumber.ProfileRoleViewModel

class ProfileSetupLiveTrackingFragment : Hilt_ProfileSetupLiveTrackingFragment() {

    val binding by b_2.i0(this, ProfileSetupLiveTrackingBinding::bind) {}

    /**
     * The same nav-graph-scoped instance the other setup pages use.
     */
    internal val viewModel: ProfileRoleViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isLastStep by lazy {
        arguments?.getBoolean("is_last_step") ?: false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The scroll view is kept off the bars with margins, while the bottom bar is padded
        // instead, so the bar itself still reaches the screen edge; both listeners return the
        // insets unconsumed.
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
            // The controller comes from the activity's nav_host_fragment rather than from this
            // fragment, and popping it leaves the current destination of that host.
            val action = requireActivity().findNavController(R.id.nav_host_fragment)
            action.popBackStack()
        }
    }

    companion object {
        /** A page of the profile setup's pager; [isLastPage] goes in as "extra_is_last_page". */
        fun newInstance(isLastPage: Boolean = false) = ProfileSetupLiveTrackingFragment().apply {
            arguments = android.os.Bundle().apply { putBoolean("extra_is_last_page", isLastPage) }
        }
    }
    // The page flag the setup pager sets ("extra_is_last_page"), under the name the step's
    // action button (app.timeline.ActionClickListener kind 11) reads.
    internal val isFromSettings: Boolean get() = arguments?.getBoolean("extra_is_last_page") ?: false
}
