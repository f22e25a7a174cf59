/*
 * Shows event filter categories in a bottom-sheet dialog that opens fully expanded. Each category
 * change from the list goes to an EventFilterViewModel shared with the parent fragment. That view
 * model's categories, result count and loading flag then drive the list and the show-results
 * button. Both buttons only dismiss the sheet, since every choice has already been passed to the
 * shared view model.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import android.app.Dialog
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.view.View
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import config.EventFilterConfigBridge
import dagger.hilt.android.AndroidEntryPoint
import filtersheet.EventFilterViewModel
import eventfilter.FilterAdapter
import javax.inject.Inject
import nu.veldezo.event_core.databinding.FragmentEventFilterBottomSheetBinding
import theme.ThemeColors

@AndroidEntryPoint
class EventFilterBottomSheetFragment : Hilt_EventFilterBottomSheetFragment() {

    private val binding by b_2.i0(this, FragmentEventFilterBottomSheetBinding::bind) { }

    @Inject
    lateinit var configBridge: EventFilterConfigBridge

    /**
     * Set in onViewCreated before the observers start, since the categories observer submits to
     * it.
     */
    lateinit var adapter: FilterAdapter

    /**
     * The view model is scoped to the parent fragment, so the sheet and its parent share the
     * filter state; it is made by this sheet's (Hilt) factory, as the parent's own default factory
     * knows no view model with dependencies.
     */
    val viewModel: EventFilterViewModel by viewModels(ownerProducer = { requireParentFragment() }, factoryProducer = { defaultViewModelProviderFactory })

    private val navController by g_2.K(this)

    /**
     * Opens fully expanded and draggable rather than at the default collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).also {
        (it as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Keep layout changes from animating the parent hierarchy.
            container.layoutTransition.setAnimateParentHierarchy(false)

            progressBar.indeterminateTintList = ThemeColors.tintList()

            closeButton.setOnClickListener { dismiss() }
            showResultsButton.setOnClickListener { dismiss() }

            // The adapter gets the child fragment manager and the configured sports; every change
            // it reports is forwarded to onChangeCategory.
            adapter = FilterAdapter(
                childFragmentManager,
                configBridge.sports,
            ) { change ->
                viewModel.onChangeCategory(change)
            }

            recyclerView.adapter = adapter
        }

        with(viewModel) {
            categories.observe(viewLifecycleOwner) { categoryState ->
                adapter.submitList(categoryState)
            }

            resultCount.observe(viewLifecycleOwner) { count ->
                binding.showResultsButton.isEnabled = count >= 1
                binding.showResultsButton.text =
                    resources.getQuantityString(R.plurals.show_results, count, count)
            }

            isLoading.observe(viewLifecycleOwner) { isLoading ->
                binding.showResultsButton.isInvisible = isLoading
            }
        }
    }
}
