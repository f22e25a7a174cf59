package map

/** What a marker's animation follows: a GPS ping ([GpsMarkerAnimationData]) or a passing ([PassingMarkerAnimationData]). */
sealed interface MarkerAnimationSource
