package app.dispatch3

/** The elevation profile of a race as the elevation section draws it (its points and summary values). */
typealias ElevationProfile = ElevationUiState

/** A participant's current elevation, gain, grade and slope as the elevation section shows them. */
typealias ElevationInfo = ParticipantElevationInfo
