/*
 * Calls the profile API's delete, clearing no local state here.
 */
package app.sync

private suspend fun ProfileRepository.logoutCoroutine() {
    profileApi.deleteProfile()
}
