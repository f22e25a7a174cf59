/*
 * Stand-in for Play Core in-app update (com.google.android.play:app-update is not on the class
 * path): there is never an update available, so no update flow is started.
 */
package com.google.android.play.core.appupdate;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    /** Answers at once, on the caller's thread: no update available. */
    public AppUpdateInfoTask getAppUpdateInfo() {
        return new AppUpdateInfoTask(AppUpdateInfo.NONE);
    }

    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }

    /** Nothing was downloaded, so there is nothing to install. */
    public AppUpdateInfoTask completeUpdate() {
        return new AppUpdateInfoTask(AppUpdateInfo.NONE);
    }

    /** Starts no flow (there is no update to install); answers false like the real one does then. */
    public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return false;
    }

    /** {@link #startUpdateFlowForResult} under the name StartupCallback calls. */
    public boolean startUpdate(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher, AppUpdateOptions options) {
        return startUpdateFlowForResult(info, launcher, options);
    }
}
