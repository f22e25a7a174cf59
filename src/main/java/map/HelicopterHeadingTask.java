/*
 * Starts a helicopter-view heading update on a MapController's Handler when index is 0; any other
 * index does nothing. The run clears the controller's pending flag, checks that helicopter mode is
 * on and the followed id still resolves, then replaces any earlier HelicopterHeadingUpdater with a
 * fresh one.
 */
package map;

import tasks.HelicopterHeadingUpdater;

import android.os.Handler;

import nu.veldezo.event_core.feature.tracking.MapViewMode;

public final class HelicopterHeadingTask implements Runnable {
    public final int index;
    public final MapController controller;

    public HelicopterHeadingTask(MapController mapController, int i) {
        this.index = i;
        this.controller = mapController;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                MapController mapController = this.controller;
                // Cleared before any early return, so the flag is false after every run of this
                // branch whichever return is taken.
                mapController.headingUpdatePending = false;
                if (mapController.viewMode != MapViewMode.HELICOPTER) {
                    return;
                }
                Long followedId = mapController.followedId;
                if (followedId == null || mapController.findFollowed(followedId) == null) {
                    return;
                }
                Handler handler = mapController.handler;
                HelicopterHeadingUpdater helicopterHeadingUpdater = mapController.headingUpdater;
                if (helicopterHeadingUpdater != null) {
                    // Removing the old updater's callbacks before posting keeps this path from
                    // leaving two updaters queued on the handler.
                    handler.removeCallbacks(helicopterHeadingUpdater);
                    mapController.headingUpdater = null;
                }
                // Start the helicopter view from a random heading
                mapController.heading = (float) (Math.random() * 360);
                // Math.random() lies in [0, 1), so the heading above lies in [0, 360); 0.25 gives
                // 90. The new updater is stored before posting so a later run can remove it.
                HelicopterHeadingUpdater helicopterHeadingUpdater2 = new HelicopterHeadingUpdater(28, mapController);
                mapController.headingUpdater = helicopterHeadingUpdater2;
                handler.post(helicopterHeadingUpdater2);
                return;
            default:
                return;
        }
    }
}
