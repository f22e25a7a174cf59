/*
 * Stand-in for Play Core in-app update (com.google.android.play:app-update is not on the class
 * path): there is never an update available, so no update flow is started.
 */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
