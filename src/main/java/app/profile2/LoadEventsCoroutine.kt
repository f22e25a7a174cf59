package app.profile2

import api.resourceData

internal suspend fun ProfileViewModel.loadEvents() {
    // Posts only when the fetch yields data; a null result leaves the current value unchanged.
    repository.fetchUserData().resourceData()?.let(mutableRefreshing::postValue)
}

// The job form the event profile's observer (app.timeline.FragmentObserver) launches on the
// view model's scope; the second argument is the compiled continuation slot (always null).
class LoadEventsCoroutine(val viewModel: ProfileViewModel, continuation: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.loadEvents()
    }
}
