package nu.veldezo.event_core.feature.ranking

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.c_2
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.event.tasks.StartupViewModel
import app.ranking.RankingAdapter
import app.ranking.SearchRankingFragmentArgs
import app.ranking.SearchRankingViewModel
import app.theme.ThemeColors
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.FragmentSearchRankingsBinding

/**
 * Fragment for displaying the search rankings
 */
@AndroidEntryPoint
class SearchRankingFragment : Fragment(com.mylaps.eventapp.blackmoressydneyrunningfestival.R.layout.fragment_search_rankings) {

    val binding by b_2.i0(this, FragmentSearchRankingsBinding::bind) { binding ->
        binding.recyclerView.adapter = null
    }

    // Made by the app's view-model map, as the Hilt fragments' view models are
    val rankingViewModel: SearchRankingViewModel by viewModels { com.bumptech.glide.c_2.w(this, defaultViewModelProviderFactory) }

    // The search screen's handlers (app.ranking) read the view model under this name.
    val viewModel get() = rankingViewModel

    // The observers (app.timeline.FragmentObserver) reach the results list under this name.
    val rankingAdapter get() = adapter

    private val eventViewModel: StartupViewModel by activityViewModels()

    // The nav controller, under the name the back button's handler (SearchRankingClickListener) reads.
    val lazyScope = g_2.K(this)

    private val args: SearchRankingFragmentArgs by navArgs()

    /**
     * These callbacks read binding only when they fire, so they act on the view that is current at
     * that moment.
     */
    private val adapter = RankingAdapter(
        this,
        { participant -> rankingViewModel.openParticipant(participant) },
        { rankingViewModel.loadNextPage() },
        { rankingViewModel.retry() },
        { binding.recyclerView.scrollToPosition(0) }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get the ranking id from the arguments
        rankingViewModel.rankingIdLiveData.value = args.raceId
        // Set in onCreate so it is filled before any view exists; the filters button reads it with
        // !! and would throw if it were still null.
        rankingViewModel.rankingId = args.rankingId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Navbar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // Returning the insets unconsumed lets child views still receive them.
            insets
        }

        binding.buttonFilters.setOnClickListener {
            // Open the filter fragment
            it.findNavController().navigate(
                RankingFragmentDirections.actionRankingFragmentToRankingFilterFragment(rankingViewModel.rankingId!!)
            )
        }

        // Setup search
        c_2.H(binding.editTextSearch) { text -> rankingViewModel.search(text) }
        // Manual refresh
        binding.refreshLayout.setOnRefreshListener {
            // A pull-to-refresh repeats the search with the text already in the field rather than
            // clearing it.
            rankingViewModel.search(binding.editTextSearch.text.toString())
        }

        binding.imageSearch.setImageTintList(ThemeColors.colorStateList())
        binding.backButton.setOnClickListener(app.ranking.SearchRankingClickListener(this, 0))
        binding.scrollToTopButton.setOnClickListener(app.ranking.SearchRankingClickListener(this, 1))
        binding.buttonClear.setOnClickListener {
            binding.editTextSearch.setText("")
        }

        // Hide the keyboard while scrolling through the results
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            binding.editTextSearch.clearFocus()
        }
        // The adapter is a fragment field, so it outlives each view and is attached again whenever
        // the view is recreated.
        binding.recyclerView.adapter = adapter

        // Make an initial search
        rankingViewModel.search(binding.editTextSearch.text.toString(), true)

        // Observe the search input
        rankingViewModel.rankingFilterLiveData.observe(viewLifecycleOwner) { filter ->
            // Display the loading indicator
            binding.refreshLayout.isRefreshing = true
            // Only show the clear button if there is text in the search field
            binding.buttonClear.isVisible = binding.editTextSearch.text.isNotBlank()
        }

        // The rows show the ranking's race state
        rankingViewModel.rankingFilterLiveData.observe(viewLifecycleOwner, app.timeline.FragmentObserver(16, this))

        // Show the visible results
        rankingViewModel.visibleResults.observe(viewLifecycleOwner) { result ->
            adapter.submitList(result)
        }

        // This and the filter observer both write isRefreshing; whichever emits last decides
        // whether the indicator shows.
        rankingViewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.refreshLayout.isRefreshing = isLoading
        }

        // Update the favourite states
        b_2.Q(eventViewModel.favouriteStates, viewLifecycleOwner) {
            // Favourite state is not part of the submitted list, so submitList would not pick up a
            // change; every row is rebound instead.
            adapter.notifyDataSetChanged()
        }
    }
}
