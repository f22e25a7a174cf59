/*
 * Immutable holder for a single MainActivity reference.
 */
package app.event.tasks;

import nu.veldezo.event_core.feature.main.MainActivity;

public final class ActivityRef {
    public final MainActivity activity;

    public ActivityRef(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
