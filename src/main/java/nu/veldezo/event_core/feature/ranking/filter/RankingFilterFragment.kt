/*
 * Shows the filter screen for one ranking. onCreate hands the ranking id from the navigation
 * arguments to the view model's screenType. onViewCreated then gives the view model a fixed list
 * of four filter options (sport, gender, age range, favourites). The rows shown come back through
 * filterItems into the FilterAdapter. Reset, confirm, the confirm button's enabled state and the
 * loader are all driven by the view model.
 */
package nu.veldezo.event_core.feature.ranking.filter

import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics2.EventParams as AnalyticsParams
import app.filter.FilterAdapter
import app.filter.RankingFilterFragmentArgs as FilterFragmentArgs
import app.filter.FilterViewModel
import app.options.OptionCallback
import app.text.MultiActionFunction
import app.theme.ThemeColors
import app.timeline.ItemSpacingDecoration
import app.analytics.AnalyticsEvent
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TextOption
import nu.veldezo.event_core.databinding.FragmentRankingFilterBinding
import nu.veldezo.shared.data.model.Gender

/**
 * Fragment for filtering the ranking.
 */
@AndroidEntryPoint
class RankingFilterFragment : Fragment(R.layout.fragment_ranking_filter) {

    private val binding by b_2.i0(this, FragmentRankingFilterBinding::bind) { binding ->
        binding.recycler.adapter = null
    }

    // Made by the app's view-model map, as the Hilt fragments' view models are
    val viewModel: FilterViewModel by viewModels { com.bumptech.glide.c_2.w(this, defaultViewModelProviderFactory) }

    private val fragmentLazy = g_2.K(this)

    val args by navArgs<FilterFragmentArgs>()

    /**
     * Assigned only in onViewCreated, before its observer runs; reading it earlier throws
     * UninitializedPropertyAccessException, and each new view gets a fresh adapter.
     */
    lateinit var adapter: FilterAdapter

    /**
     * Runs before onViewCreated, so screenType already holds the ranking id when the filter list
     * is built and observed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the ranking id on the selection live data
        viewModel.screenType.value = args.rankingId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each call of onViewCreated logs one "ranking_filters_view" event with empty params.
        viewModel.tracker.track(AnalyticsEvent("ranking_filters_view", AnalyticsParams()))

        // Navbar insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets, so content stays clear of the status and
            // navigation bars.
            root.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            // The insets are returned rather than consumed.
            insets
        }

        // Back press
        binding.back.setOnClickListener {
            // Leaves without calling apply, so changes made here are not committed through this
            // path.
            it.findNavController().popBackStack()
        }

        // Progress indicator
        binding.loader.setIndeterminateTintList(ThemeColors.colorStateList())

        // Reset button
        binding.reset.setOnClickListener {
            // Reset goes only to the view model; the list follows through the filterItems
            // observer.
            viewModel.reset()
        }

        binding.buttonConfirm.setOnClickListener {
            // apply runs before the screen is popped; unlike the back button, confirming commits
            // the selection.
            viewModel.apply()
            it.findNavController().popBackStack()
        }

        // Changed values go to the view model's filter values (MultiActionFunction kind 11); the
        // ranking filter has no rows that open a picker screen.
        adapter = FilterAdapter(MultiActionFunction(11, this), OptionCallback { _, _, _ -> })
        // Spacing between the filter items
        binding.recycler.addItemDecoration(ItemSpacingDecoration(2, this))
        // The adapter must be assigned before the filterItems observer below, since that observer
        // reads it.
        binding.recycler.adapter = adapter
        // The rows with their chosen values fill the list
        viewModel.filterItems.observe(viewLifecycleOwner) { adapter.submitList(it) }

        // Sport options exclude Sport.UNKNOWN, gender offers only MALE and FEMALE, and age is a
        // slider from 7.0 to 110.0. The order values 0 to 3 set the rows' sequence.
        val context = requireContext()
        // Filter input setup
        viewModel.rankingFilter.value = listOf(
            FilterOption(
                key = "sport_type",
                title = context.getString(R.string.ranking_filter_title_sport),
                placeholder = context.getString(R.string.ranking_filter_placeholder_select_sport),
                input_type = FilterType.TEXT_PICKER,
                options = Sport.values().filter { it != Sport.UNKNOWN }
                    .map { TextOption(it.key, context.getString(it.nameRes)) },
                order = 0,
            ),
            FilterOption(
                key = "gender",
                title = context.getString(R.string.ranking_filter_title_gender),
                placeholder = context.getString(R.string.ranking_filter_placeholder_select_gender),
                input_type = FilterType.TEXT_PICKER,
                options = listOf(
                    TextOption(Gender.MALE.key, context.getString(Gender.MALE.translatedName)),
                    TextOption(Gender.FEMALE.key, context.getString(Gender.FEMALE.translatedName))
                ),
                order = 1,
            ),
            FilterOption(
                key = "age",
                title = context.getString(R.string.ranking_filter_title_age),
                input_type = FilterType.RANGE_SLIDER,
                min_value = 7.0,
                max_value = 110.0,
                order = 2,
            ),
            FilterOption(
                key = "favourites",
                title = context.getString(R.string.ranking_filter_title_favourite_participants),
                input_type = FilterType.TOGGLE,
                order = 3,
            )
        )

        // Confirm stays enabled only while the view model reports the current selection as
        // applicable.
        viewModel.isApplicableLiveData.observe(viewLifecycleOwner) { isApplicable ->
            binding.buttonConfirm.isEnabled = isApplicable
        }

        // The loader's visibility tracks isLoading; its tint was set from ThemeColors above.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loader.isVisible = isLoading
        }
    }
}
