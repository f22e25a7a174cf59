/*
 * Loads the participant's race and, if found, resets the map controller to its timelines.
 */
package participant.detail

suspend fun ParticipantDetailViewModel.loadRaceInfo() {
    val race = raceRepository.getRaceForParticipant(args.participantId)
    mapController.run {
        fk.a_2.a.c("Updating race info markeranimation")
        if (race != null) {
            reset()
            setTimelines(
                lazyTimelines = race.lazyTimelines,
                timelines = race.timelines
            )
            raceLoaded.value = true
        }
    }
    // Passed on even when null, unlike raceLoaded.
    raceData.i(race)
}
