/*
 * Builds, only when invoked, the factory for a view model tied to the replay fragment, reading
 * lazyOwner at that moment. Kind 0 treats the owner as a navigation back stack entry and hands the
 * activity and that entry's default factory to b_2.r. Every other kind uses the owner's default
 * factory when the owner supplies one, and otherwise the fragment's own.
 */
package app.fragment.glue

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import kotlin.Lazy
import androidx.navigation.NavBackStackEntry as NavEntry
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenFragment

/** Supplies a view model factory for [fragment], either from the navigation entry or from the owner. */
class ReplayViewModelFactorySupplier : () -> Any {

    val kind: Int
    val fragment: RaceReplayFullScreenFragment
    val lazyOwner: Lazy<Any>

    constructor(fragment: RaceReplayFullScreenFragment, lazyOwner: Lazy<Any>, kind: Int) {
        this.kind = kind
        this.fragment = fragment
        this.lazyOwner = lazyOwner
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with an owner that is not
                // a NavBackStackEntry.
                val hiltNavGraphViewModelFactory = android.support.v4.media.session.b_2.r(fragment.requireActivity(), (lazyOwner.value as NavEntry).defaultViewModelProviderFactory)
                hiltNavGraphViewModelFactory
            }
            else -> {
                val defaultViewModelProviderFactory = lazyOwner.value.let {
                    it as? HasDefaultViewModelProviderFactory
                }?.defaultViewModelProviderFactory
                // The fallback covers an owner that has no default factory, so a factory is always
                // returned.
                defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
            }
        }
    }
}
