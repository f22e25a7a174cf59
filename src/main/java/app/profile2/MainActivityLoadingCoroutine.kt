/*
 * Posts true, asks the current activity's event view model to refresh, then posts false.
 */
package app.profile2

import util.AppUtils

internal suspend fun ProfileViewModel.loadMainActivity() {
    mutableSignedIn.postValue(true)
    AppUtils.currentActivity?.eventViewModel?.refresh(false)
    mutableSignedIn.postValue(false)
}
