/*
 * Stand-in for Play Core in-app update (com.google.android.play:app-update is not on the class
 * path): there is never an update available, so no update flow is started.
 */
package com.google.android.play.core.appupdate;

/** The answer of an update check, already complete (the real API hands out a Play services Task). */
public final class AppUpdateInfoTask {
    public interface OnSuccessListener {
        void onSuccess(AppUpdateInfo info);
    }

    private final AppUpdateInfo info;

    AppUpdateInfoTask(AppUpdateInfo info) {
        this.info = info;
    }

    public AppUpdateInfo getResult() {
        return info;
    }

    public AppUpdateInfoTask addOnSuccessListener(OnSuccessListener listener) {
        listener.onSuccess(info);
        return this;
    }
}
