package ui.following

import results.handleResource

// Refresh run when the following list is pulled to refresh
suspend fun FollowingViewModel.refreshFollowing(): Unit {
            // Pending state is set before the network call, and the search is refreshed only after
            // the result is handled.
            loadPending()
            handleResource(participantsRepository.refreshParticipants())
            updateSearch()
        }
