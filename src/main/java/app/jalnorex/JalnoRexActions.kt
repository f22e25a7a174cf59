/*
 * Each instance wraps one reaction of the race detail sheet, chosen by kind, and is called with an
 * untyped value that it casts to the type that kind expects. A value of the wrong type throws
 * ClassCastException. All work goes through the fragment's binding, adapter, view model or
 * navigation.
 */
package app.jalnorex

import android.view.View
import androidx.core.os.bundleOf
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import app.racelist.SelectableItem

/**
 * Reactions of the race detail sheet: kind 0 shows the loading state, 1 submits the list,
 * 2 expands or collapses a group, any other kind returns the selected poi.
 */
class JalnoRexActions(
    fragment: JalnoRexBottomSheetFragment,
    kind: Int,
) : (Any?) -> Unit {

    val kind: Int
    val fragment: JalnoRexBottomSheetFragment

    init {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Boolean
                with(fragment.binding) {
                    // The two views take opposite visibilities, so exactly one of the spinner and
                    // the list shows at a time.
                    loadingIndicator.visibility = if (p1) View.VISIBLE else View.GONE
                    poiRecycler.visibility = if (p1) View.GONE else View.VISIBLE
                }
                return
            }
            1 -> {
                p1 as List<SelectableItem<*>>
                // The list is flattened; for example, group A selected with pois a1 and a2, then B
                // unselected, gives A, a1, a2, B.
                fragment.adapter.submitList(buildList<SelectableItem<*>> {
                    for (item in p1) {
                        add(item)
                        if (item.isSelected) {
                            // Only selected items are cast to PoiGroup, so a selected item that
                            // wraps something else throws here.
                            addAll((item.item as PoiGroup).pois)
                        }
                    }
                })
                return
            }
            2 -> {
                p1 as PoiGroup
                val mutableState = fragment.viewModel.mutableState
                // Toggling a mutable copy gives the state a new list instead of changing the one
                // already held; a group already present is removed, otherwise it is added.
                val copy = mutableState.value.toMutableList()
                if (copy.contains(p1)) copy.remove(p1) else copy.add(p1)
                mutableState.updateState(null, copy)
                return
            }
            else -> {
                p1 as Poi
                with(fragment) {
                    // The result is set before navigateUp, so it is waiting when the previous
                    // screen resumes; the request and bundle keys must match its listener.
                    parentFragmentManager.setFragmentResult("request_selected_poi", bundleOf("key_selected_poi" to p1))
                    fragmentLazy.value.navigateUp()
                }
                return
            }
        }
    }
}
