package gpssetup

/**
 * What the GPS setup step needs next: the device's location settings turned on, the location
 * permission asked for, or nothing (permission granted).
 */
sealed class GpsPermissionState {
    object LocationSettings : GpsPermissionState()

    object PermissionRequest : GpsPermissionState()

    class Granted(val withProfile: Boolean) : GpsPermissionState()
}
