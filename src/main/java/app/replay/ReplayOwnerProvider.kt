/*
 * Supplies view model owner pieces for the replay fragment. Kinds 0 to 2 return the hosting
 * activity's store, creation extras and factory, so those view models are shared at activity
 * scope. Other kinds return the navigation back stack entry of the raceReplay destination.
 */
package app.replay

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayFragment

/** ReplayOwnerProvider: A lambda adapter for Function0<T> — used for ViewModel owner providers. */
class ReplayOwnerProvider(val fragment: RaceReplayFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.requireActivity().viewModelStore
            }
            1 -> {
                fragment.requireActivity().defaultViewModelCreationExtras
            }
            2 -> {
                fragment.requireActivity().defaultViewModelProviderFactory
            }
            else -> {
                com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.raceReplay)
            }
        }
    }
}
