package tracking

/*
 * The tracking map's helpers under the names its other version's callbacks use
 * (TrackingMapCallbacks): the same classes as those of this folder.
 */

/** The tracking map's directions to the race picker (arg selectedRaceId). */
typealias RaceSelectDirections = ActionTrackingMapToRaceList

/** The tracking map's directions to the race detail sheet (arg raceId). */
typealias JalnoRexDirections = ActionTrackingMapToJalnoRex

/** The tracking map's dialog buttons; kind 2 opens the app's settings page. */
typealias TrackingDialogClickListener = DialogClickHandler

/** Starts (or restarts) the own race once location access is there. */
typealias TrackingResumeCallback = TrackingMapStartRaceAction
