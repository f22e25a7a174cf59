/*
 * Shows the notifications page of the profile setup. Two rows reflect whether the general and
 * live_tracking notification channels are on. The button advances the setup, or finishes it on the
 * last page. onResume reads the channel states from NotificationManagerCompat and pushes them into
 * the fragment's SharedStateViewModel, whose stateView observer rebinds both rows through bindRow.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.content.res.ColorStateList
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.d_2
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import app.databinding.ListItemBinding
import databinding.ProfileSetupNotificationsBinding
import app.profile.startnumber.ProfileRoleViewModel
import app.profile.startnumber.SharedStateViewModel
import theme.ThemeColors
import ui.ColorResolver

class ProfileSetupNotificationsFragment : Hilt_ProfileSetupNotificationsFragment() {

    internal val binding by b_2.i0(this, ProfileSetupNotificationsBinding::bind) {}

    internal val viewModel: SharedStateViewModel by viewModels()

    private val sharedViewModel: ProfileRoleViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)

    private val isLastStep by lazy {
        arguments?.getBoolean("extra_is_last_page") ?: false
    }

    /**
     * Runs on every resume, not once, so coming back from the system's notification settings shows
     * the current state.
     */
    override fun onResume() {
        super.onResume()

        val notificationManager = NotificationManagerCompat.from(requireContext())
        val general = d_2.r(notificationManager, "general")
        val liveTracking = d_2.r(notificationManager, "live_tracking")
        // The map keys must match the ones the stateView observer reads; a key that is missing or
        // not true shows its row disabled.
        viewModel.state.k(
            mapOf(
                "general" to general,
                "live_tracking" to liveTracking
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.scroll) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBars.top
                bottomMargin = systemBars.bottom
            }
            insets
        }

        // format() with no arguments still runs the text through String.format, so a translated %%
        // shows as a single %.
        binding.title.text =
            getString(R.string.profile_setup_notifications_title).format()

        binding.next.setText(
            if (!isLastStep) {
                R.string.general_next
            } else {
                R.string.general_finish
            }
        )
        // The last page finishes through completeQuaternaryStep instead of goToNextStep, matching
        // the Finish label set above.
        binding.next.setOnClickListener {
            if (!isLastStep) {
                sharedViewModel.goToNextStep(false)
            } else {
                sharedViewModel.completeQuaternaryStep()
            }
        }

        // Both rows are rebound on each emission; only the first row draws a divider.
        viewModel.stateView.observe(viewLifecycleOwner) { channels ->
            bindRow(binding.general, R.string.preference_general, true, channels["general"] == true)
            bindRow(binding.liveTracking, R.string.preference_live_tracking, false, channels["live_tracking"] == true)
        }
    }

    private fun bindRow(
        binding: ListItemBinding,
        @StringRes title: Int,
        showDivider: Boolean,
        enable: Boolean,
    ) {
        binding.icon.imageTintList = ThemeColors.surface()
        // The first matching state wins: checked thumbs use the primary colour, unchecked ones
        // colorOnBackground resolved against the row's own view.
        binding.toggle.thumbTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(ThemeColors.primary(), ColorResolver.resolveColor(R.attr.colorOnBackground, binding.root))
        )
        // The checked track is primary at alpha 130 of 255, about half opaque.
        binding.toggle.trackTintList = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf(-android.R.attr.state_checked)),
            intArrayOf(
                ColorUtils.setAlphaComponent(ThemeColors.primary(), 130),
                binding.root.context.getColor(R.color.color_on_background_12)
            )
        )

        binding.icon.setImageResource(R.drawable.ic_bell_padded)
        binding.title.setText(title)
        // One flag drives both checked and enabled, so an off channel shows unchecked and can't be
        // toggled here; at 0.3 alpha the whole row reads as greyed out.
        binding.toggle.isChecked = enable
        binding.toggle.isEnabled = enable
        binding.divider.isVisible = showDivider

        val alpha = if (enable) 1F else 0.3F
        binding.icon.alpha = alpha
        binding.title.alpha = alpha
        binding.toggle.alpha = alpha
    }

    companion object {
        // Binds a notification channel row of the other form of this screen
        // (FragmentProfileSetupNotificationsBinding, app.compare.CallbackDispatcher kind 11) the
        // way bindRow does; a channel state not known reads as disabled
        @JvmStatic
        fun bind(row: ListItemBinding, @StringRes title: Int, showDivider: Boolean, enable: Boolean?) {
            // bindRow reads only its arguments and the theme helpers, never this instance's
            // fields, so a new unattached fragment is enough to call it.
            ProfileSetupNotificationsFragment().bindRow(row, title, showDivider, enable == true)
        }
    }
}
