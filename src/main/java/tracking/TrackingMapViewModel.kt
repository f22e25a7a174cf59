package tracking

/**
 * The tracking map's view model: TrackingViewModel2 takes exactly the arguments the app's
 * component builds TrackingMapViewModel with, so the two names are one class.
 */
typealias TrackingMapViewModel = TrackingViewModel2
