package b0

/** What the chat asks the screen to do about the location permission. */
enum class LocationPermissionAction {
    REQUEST,
}
