/*
 * Stand-in for Play Core in-app update (com.google.android.play:app-update is not on the class
 * path): there is never an update available, so no update flow is started.
 */
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateInfo {
    static final AppUpdateInfo NONE = new AppUpdateInfo();

    public int updateAvailability() {
        return UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }

    public int availableVersionCode() {
        return 0;
    }

    /** The update availability under the name StartupCallback reads (2 = available, 3 = in progress). */
    public int getUpdateStatus() {
        return updateAvailability();
    }

    /** The pending intent that would start an update with these options: none (no update). */
    public android.app.PendingIntent getValue(AppUpdateOptions options) {
        return null;
    }
}
