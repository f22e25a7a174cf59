package app.profile3

import util.AppUtils

/**
 * Refreshes the event data of the main activity, if one is present, and then runs [onDone].
 */
suspend fun EditProfileSocket.refreshProfile(onDone: EditProfileAvatarProvider) {
    awaitReady()
    // Without a main activity the refresh is skipped, but onDone still runs.
    AppUtils.currentActivity?.let { it.eventViewModel.refresh(true) }
    awaitRefresh()
    onDone()
}
