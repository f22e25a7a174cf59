/*
 * Fetches the follow list and posts its data to mutableNextPart, skipping null data.
 */
package app.profile2

import api.resourceData

internal suspend fun ProfileViewModel.loadResults() {
    repository.fetchFollowList().resourceData()
        ?.let(mutableNextPart::postValue)
}
