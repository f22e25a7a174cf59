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
import app.racelist.RaceListCallback
import app.racelist.RaceListViewModel
import nu.veldezo.event_core.feature.base.EventBaseBottomSheetFragment

@AndroidEntryPoint
class RaceListBottomSheetFragment : EventBaseBottomSheetFragment(R.layout.fragment_race_list_bottom_sheet) {

    private val binding by viewBinding(FragmentRaceListBottomSheetBinding::bind)
    // Made by the app's view-model map, as the Hilt fragments' view models are
    val viewModel: RaceListViewModel by viewModels { com.bumptech.glide.c_2.w(this, defaultViewModelProviderFactory) }
    val navController by lazyNavController()

    /**
     * The adapter is created with the fragment, not the view. A date tap opens or closes its group;
     * a race tap hands the race id back and closes the sheet.
     */
    val adapter = RaceListAdapter(RaceListCallback(this, 0), RaceListCallback(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        // submitList diffs against the previous list, so an observer that fires again with equal
        // data leaves the rows unchanged.
        viewModel.uiState.observe(viewLifecycleOwner) { RaceListCallback(this, 2).invoke(it) }
    }
}
