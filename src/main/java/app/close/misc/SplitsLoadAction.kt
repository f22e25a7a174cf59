/*
 * Collects the owner's markerState flow through a case-0 SplitsCollector, which writes hover,
 * focus and press flags into the owner's state.
 */
package app.close.misc

import app.collection.AppUserService
import kotlinx.coroutines.CoroutineScope

class SplitsLoadAction(private val owner: FilterDestination) {

    suspend fun invoke(scope: CoroutineScope) {
        // A fresh list is created on each call, so each collection starts with no active
        // interactions.
        val action = AppUserService()
        val state = owner.source.markerState
        state.collect(
            SplitsCollector(
                caseId = 0, target = action, context = owner
            )
        )
    }
}
