package tracking

import map.MarkerAnimationData

/**
 * Moves a participant's marker to where [markerAnimation] ends (TrackingObserver kind 0 starts one
 * per participant with a newer passing or GPS ping); the camera follows the selected participant.
 */
suspend fun animateMarkerAndRefresh(viewModel: TrackingMapViewModel, markerAnimation: MarkerAnimationData) {
    markerAnimation.marker?.position = markerAnimation.to
    if (viewModel.isFollowing && viewModel.selectedParticipantId.value == markerAnimation.participantId) {
        viewModel.followedLocation.value = markerAnimation.to
    }
}
