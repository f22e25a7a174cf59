/*
 * Logs out through the main activity's event view model when SizeUtils holds an activity that
 * supplies one; otherwise it does nothing.
 */
package app.auth2

import S4.SizeUtils

class MainActivityCheck {

    suspend fun check() {
        val eventViewModel = SizeUtils.mainActivity?.getEventViewModel()
        if (eventViewModel != null) {
            eventViewModel.logout(false)
            return
        }
    }
}
