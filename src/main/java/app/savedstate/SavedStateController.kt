/*
 * Restores and saves an owner's state under one fixed bundle key. performRestore must run exactly
 * once, before the lifecycle reaches STARTED, and keeps the nested bundle on the owner.
 * performSave merges that kept bundle with fresh output from each registered provider, read while
 * holding the owner's lock.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import bundlefactory.BundleFactory
import bundleutil.BundleUtils
import stateowner.SavedStateOwner

class SavedStateController(
    val owner: SavedStateOwner
) {

    val registry = StateRegistry(owner)

    fun performRestore(savedState: Bundle?) {
        val lifecycleOwner = owner.lifecycleOwner
        if (!owner.attached) {
            owner.attach()
        }
        // check throws IllegalStateException, with the current state in its message, once the
        // lifecycle is STARTED or later.
        check(!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is " +
                lifecycleOwner.lifecycle.currentState
        }
        check(!owner.isRestored) { "SavedStateRegistry was already restored." }
        owner.restoredState =
            if (savedState != null &&
                savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")
            ) {
                BundleUtils.readBundle(savedState, "androidx.lifecycle.BundlableSavedStateRegistry.key")
            } else {
                null
            }
        owner.isRestored = true
    }

    fun performSave(outBundle: Bundle) {
        val savedStateOwner = owner
        val bundle = BundleFactory.create()
        val restored = savedStateOwner.restoredState
        // Restored entries go in first, so a provider saving under the same key overwrites them.
        if (restored != null) {
            bundle.putAll(restored)
        }
        synchronized(savedStateOwner.lock) {
            for ((key, provider) in savedStateOwner.providers) {
                bundle.putBundle(key, provider.saveState())
            }
        }
        // An empty result writes nothing, so outBundle gets no entry under the key.
        if (!bundle.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        }
    }
}
