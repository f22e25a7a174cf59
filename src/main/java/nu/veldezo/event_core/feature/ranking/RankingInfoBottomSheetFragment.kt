/*
 * Shows a bottom sheet that explains the rankings. It opens fully expanded, its icons and dividers
 * are tinted with the theme colors, and its only action is the close button.
 */
package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentRankingInfoBottomSheetBinding
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment
import nu.veldezo.event_core.util.viewBinding
import theme.ThemeColors

@AndroidEntryPoint
class RankingInfoBottomSheetFragment : EventBaseBottomSheetFragment(R.layout.fragment_ranking_info_bottom_sheet) {

    private val binding by viewBinding(FragmentRankingInfoBottomSheetBinding::bind)

    /**
     * The cast expects the base class to create a BottomSheetDialog. skipCollapsed makes a
     * downward drag hide the sheet rather than stop at the peek height, and STATE_EXPANDED opens
     * it at full height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This keeps content changes animating only inside this layout and not in its parents. It
        // needs the layout to have a LayoutTransition, or the call throws.
        binding.layoutContent.layoutTransition.setAnimateParentHierarchy(false)

        // Apply theme colors
        binding.layoutContentRanking.imageViewRanking.imageTintList = ThemeColors.primaryTint()
        binding.layoutGroupRanking.imageViewGroup.imageTintList = ThemeColors.secondaryTint()

        binding.viewDividerRace.backgroundTintList = ThemeColors.primaryTint()
        binding.imageViewRaceRanking.imageTintList = ThemeColors.primaryTint()

        binding.imageViewTimes.imageTintList = ThemeColors.primaryTint()

        binding.viewDividerOther.backgroundTintList = ThemeColors.primaryTint()
        binding.imageViewOther.imageTintList = ThemeColors.primaryTint()

        binding.buttonClose.setTextColor(ThemeColors.primaryTextColor())
        binding.buttonClose.setOnClickListener { dismiss() }
    }
}
