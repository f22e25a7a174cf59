/*
 * Patches the profile through the event endpoint when an event is set, otherwise the plain
 * endpoint, then saves and returns it.
 */
package app.sync

import nu.veldezo.event_core.data.model.Profile
import app.event.ThemeColors

suspend fun ProfileRepository.loadProfile(body: Map<String, Any>): Profile {
    val profile = if (!ThemeColors.hasEvent()) {
        profileApi.patchProfile(body)
    } else {
        profileApi.patchEventProfile(body, ThemeColors.getEventId())
    }
    saveProfile(profile, true)
    return profile
}
