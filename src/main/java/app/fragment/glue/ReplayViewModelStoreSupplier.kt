package app.fragment.glue

import com.mylaps.eventapp.blackmoressydneyrunningfestival.R
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/** Supplies the activity's view model store, extras or factory, the replay back stack entry, or the fragment itself. */
class ReplayViewModelStoreSupplier : () -> Any {

    val kind: Int
    val fragment: RaceReplayFullScreenFragment

    /**
     * kind decides which object invoke returns; see the when branches.
     */
    constructor(fragment: RaceReplayFullScreenFragment, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    /**
     * Kinds 0 to 2 read from the hosting activity, so it must be attached or requireActivity
     * throws; any kind above 3 returns the fragment.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            2 -> fragment.requireActivity().defaultViewModelProviderFactory
            3 -> com.google.common.util.concurrent.b_2.i(fragment).getBackStackEntry(R.id.raceReplay)
            else -> fragment
        }
    }
}
