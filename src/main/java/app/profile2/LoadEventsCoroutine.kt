package app.profile2

import api.resourceData

internal suspend fun ProfileViewModel.loadEvents() {
    // Posts only when the fetch yields data; a null result leaves the current value unchanged.
    repository.fetchUserData().resourceData()?.let(mutableRefreshing::postValue)
}
