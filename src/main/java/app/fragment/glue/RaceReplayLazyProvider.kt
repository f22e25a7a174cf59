/*
 * Builds objects for the full-screen replay fragment on first use, and the kind picks which one.
 * Kind 0 returns a MapLifecycleObserver bound to the fragment. Any other kind builds the passings
 * adapter from the fragment's view lifecycle, the replay's participant id, the shared index and
 * items, and the view model's distance and time calculation.
 */
package app.fragment.glue

import app.compare.StateHolder
import app.replay.SwitchLambda
import app.replay.MapLifecycleObserver
import app.replay.ui.ReplayPassingAdapter as RaceReplayPassingAdapter
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

class RaceReplayLazyProvider(
    private val fragment: RaceReplayFullScreenFragment,
    private val kind: Int
) : Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val switchLambda = SwitchLambda(29)
                return MapLifecycleObserver(fragment, true, switchLambda)
            }
            else -> {
                // viewLifecycleOwner throws IllegalStateException when the fragment has no view,
                // so this branch must run only while the view exists.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val participantId = fragment.viewModel.participantId
                val sharedViewModel = fragment.sharedViewModel
                // The shared view model is cast to StateHolder on each read. Any other type
                // throws ClassCastException.
                val index = sharedViewModel.state.index
                val itemsById = sharedViewModel.state.itemsById
                val viewModel = fragment.viewModel
                // This is a bound reference, so the adapter calls back into this view model
                // instance.
                val calculate = viewModel::calculateTraveledDistanceAndTime
                return RaceReplayPassingAdapter(viewLifecycleOwner, participantId, index, itemsById, calculate)
            }
        }
    }
}
