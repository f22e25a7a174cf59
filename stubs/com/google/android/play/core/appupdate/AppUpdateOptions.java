/*
 * Stand-in for Play Core in-app update (com.google.android.play:app-update is not on the class
 * path): there is never an update available, so no update flow is started.
 */
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {
    private final int appUpdateType;

    private AppUpdateOptions(int appUpdateType) {
        this.appUpdateType = appUpdateType;
    }

    public int appUpdateType() {
        return appUpdateType;
    }

    public static Builder newBuilder(int appUpdateType) {
        return new Builder(appUpdateType);
    }

    public static AppUpdateOptions defaultOptions(int appUpdateType) {
        return new AppUpdateOptions(appUpdateType);
    }

    public static final class Builder {
        private final int appUpdateType;

        Builder(int appUpdateType) {
            this.appUpdateType = appUpdateType;
        }

        public AppUpdateOptions build() {
            return new AppUpdateOptions(appUpdateType);
        }
    }
}
