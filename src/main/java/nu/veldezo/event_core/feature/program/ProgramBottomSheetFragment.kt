/*
 * Shows the event program as a timeline list inside a bottom sheet. ProgramViewModel's timeline
 * LiveData is pushed into a RaceTimelineAdapter attached to the list, and item clicks from the
 * adapter go back to the view model's onItemClicked.
 */
package nu.veldezo.event_core.feature.program

import analytics.AnalyticsParams
import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsEvent
import com.google.android.material.bottomsheet.BottomSheetDialog
import nu.veldezo.event_core.databinding.FragmentProgramBottomSheetBinding
import program.ProgramViewModel
import app.program.ui.RaceTimelineAdapter
import theme.ThemeColors

class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment() {
    val binding by b_2.i0(this, FragmentProgramBottomSheetBinding::bind) { }
    private val viewModel: ProgramViewModel by viewModels()
    val fragmentLazy = g_2.K(this)
    /**
     * The adapter is built when the fragment is constructed, but the lambda reads viewModel only
     * when an item is clicked, so the lazy viewModels delegate is resolved after the fragment is
     * attached.
     */
    val programAdapter = RaceTimelineAdapter(this) { item ->
        viewModel.onItemClicked(item)
    }

    /**
     * Unlike the start number sheet, the initial state is not forced to expanded; only the
     * collapsed stop is skipped when hiding.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.analyticsRepository.tracker.track(AnalyticsEvent("program_view", AnalyticsParams(null, 3)))

        binding.body.layoutTransition.setAnimateParentHierarchy(false)

        binding.loading.indeterminateTintList = ThemeColors.accentTint()

        // The adapter is a fragment field, so it outlives a destroyed view and is attached again
        // to the new list.
        binding.list.adapter = programAdapter

        // Each timeline emission replaces the adapter's content through update.
        viewModel.timeline.observe(viewLifecycleOwner) {
            programAdapter.update(it)
        }
    }
}
