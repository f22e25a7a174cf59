package nu.veldezo.event_core.feature.race_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentRaceListBottomSheetBinding
import nu.veldezo.event_core.util.lazyNavController
import nu.veldezo.event_core.util.viewBinding
import app.racelist.RaceListAdapter
import app.racelist.RaceListViewModel

@AndroidEntryPoint
class RaceListBottomSheetFragment : EventBottomSheetDialogFragment(R.layout.fragment_race_list_bottom_sheet) {

    private val binding by viewBinding(FragmentRaceListBottomSheetBinding::bind)
    private val viewModel: RaceListViewModel by viewModels()
    private val navController by lazyNavController()

    /**
     * The adapter is created with the fragment, not the view, and both callbacks dismiss the sheet
     * right after updating the view model.
     */
    private val adapter = RaceListAdapter(
        onClickRace = {
            viewModel.selectRace(it)
            dismiss()
        },
        onClickFilter = {
            viewModel.resetFilter()

            dismiss()
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // submitList diffs against the previous list, so an observer that fires again with equal
        // data leaves the rows unchanged.
        viewModel.races.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
